/*
 * Combines the movie, live channel and series lists and a catalog meta state into one
 * ProgressSnapshot of counts and availability flags, acting as a five-argument suspend function.
 */
package app.core;

import com.torbevio.cbplayer.core.cache.XtreamCatalogMetaState;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class CatalogSummaryLambda extends SuspendLambda2 implements SuspendFunction5 {
    public List liveChannels;
    public List series;
    public XtreamCatalogMetaState metaState;
    public List movies;

    @Override
    public final Object invoke(final Object movies, final Object liveChannels, final Object series, final Object metaState, final Object continuation) {
        final CatalogSummaryLambda catalogSummaryLambda = new CatalogSummaryLambda(5, (Continuation) continuation);
        catalogSummaryLambda.movies = (List) movies;
        catalogSummaryLambda.liveChannels = (List) liveChannels;
        catalogSummaryLambda.series = (List) series;
        catalogSummaryLambda.metaState = (XtreamCatalogMetaState) metaState;
        return catalogSummaryLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        ResultUtils.throwOnFailure(result);
        // Counts are passed in the order movies, live channels, series, but the flags in the order
        // live channels, movies, series. A null list or meta state throws NullPointerException.
        return new ProgressSnapshot(this.movies.size(), this.liveChannels.size(), this.series.size(), this.metaState.getHasLiveChannels(), this.metaState.getHasMovies(), this.metaState.getHasSeries());
    }

    public CatalogSummaryLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
