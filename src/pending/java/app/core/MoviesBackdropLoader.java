/*
 * Coroutine body that stores one movie's fetched details in a MoviesViewModel cache and logs the
 * outcome. Variant 0 writes only the backdrop value, wrapped in a CachedContent, to the detail
 * cache. Any other variant writes the whole TrendingContent, wrapped in CachedBasicDetails, to the
 * movie cache. Both caches are keyed by the movie's stream id and stamped with the current
 * wall-clock time in milliseconds. create and invoke copy the captured fields into a fresh
 * instance and run its body.
 */
package app.core;

import android.util.Log;

import com.torbevio.cbplayer.feature.movies.MoviesViewModel;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class MoviesBackdropLoader extends SuspendLambda2 implements TwoArgFunction {
    public final int variant;
    public final MoviesViewModel viewModel;
    public final XtreamMovie backdropSource;
    public final TrendingContent details;

    public MoviesBackdropLoader(MoviesViewModel moviesViewModel, XtreamMovie xtreamMovie, TrendingContent detailedContent, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.viewModel = moviesViewModel;
        this.backdropSource = xtreamMovie;
        this.details = detailedContent;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new MoviesBackdropLoader(this.viewModel, this.backdropSource, this.details, continuation, 0);
            default:
                return new MoviesBackdropLoader(this.viewModel, this.backdropSource, this.details, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return ((MoviesBackdropLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            default:
                return ((MoviesBackdropLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                ResultUtils.throwOnFailure(obj);
                Map map = MoviesViewModel.getDetailCache(this.viewModel);
                // Map.put replaces any earlier entry for the same stream id, so a reload
                // overwrites the old value and its timestamp.
                map.put(new Integer(this.backdropSource.getStreamId()), new CachedContent(this.details.getBackdropValue(), System.currentTimeMillis()));
                // The returned Integer is the value Log.d reports, not cache data.
                return new Integer(Log.d("MoviesViewModel", "🖼️ Backdrop carregado: " + this.backdropSource.getName()));
            default:
                ResultUtils.throwOnFailure(obj);
                Map map2 = MoviesViewModel.getMovieCache(this.viewModel);
                map2.put(new Integer(this.backdropSource.getStreamId()), new CachedBasicDetails(this.details, System.currentTimeMillis()));
                return new Integer(Log.d("MoviesViewModel", "⚡ Dados básicos carregados: " + this.backdropSource.getName()));
        }
    }
}
