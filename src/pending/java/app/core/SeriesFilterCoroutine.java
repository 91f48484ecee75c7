/*
 * Two-argument suspend lambda that answers whether the cached data for one XtreamSeries needs
 * reloading. Kind 0 checks the view model's resume cache and any other kind checks its series-info
 * cache; both caches are keyed by the series id. The answer is true when the cache has no entry,
 * or when SeriesViewModel.isStaleFor reports the entry's timestamp as stale. invoke builds a fresh
 * instance through create and runs its body at once with Unit.
 */
package app.core;

import com.torbevio.cbplayer.feature.series.SeriesViewModel;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class SeriesFilterCoroutine extends SuspendLambda2 implements SuspendFunction2 {
    /**
     * Chooses which cache to check; create copies 0 as 0 and maps every other value to 1.
     */
    public final int kind;

    public SeriesFilterCoroutine(SeriesViewModel seriesViewModel, XtreamSeries xtreamSeries, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.model = seriesViewModel;
        this.filter = xtreamSeries;
    }

    public final SeriesViewModel model;
    public final XtreamSeries filter;

    /**
     * The first argument is ignored, and the returned instance shares the view model and series
     * but is bound to the new continuation.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                XtreamSeries filter = this.filter;
                SeriesViewModel mode = this.model;
                return new SeriesFilterCoroutine(mode, filter, continuation, 0);
            default:
                 filter = this.filter;
                 mode = this.model;
                return new SeriesFilterCoroutine(mode, filter, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        switch (i) {
            case 0:
                return ((SeriesFilterCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SeriesFilterCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                ResultChecks.throwOnFailure(obj);
                SeriesViewModel seriesViewModel = this.model;
                Map resumeCache = SeriesViewModel.getResumeCache(seriesViewModel);
                int intValue = filter.getSeriesId();
                CachedSeriesBackdrop cachedSeriesBackdrop = (CachedSeriesBackdrop) resumeCache.get(Integer.valueOf(intValue));
                // With no entry under the series id, the || short-circuits to true without calling
                // isStaleFor; with an entry, the result is whatever isStaleFor returns for that
                // entry's timestamp.
                return Boolean.valueOf(cachedSeriesBackdrop == null || SeriesViewModel.isStaleFor(seriesViewModel, cachedSeriesBackdrop.timestamp));
            default:
                ResultChecks.throwOnFailure(obj);
                SeriesViewModel seriesViewModel2 = this.model;
                Map seriesInfoCache = SeriesViewModel.getSeriesInfoCache(seriesViewModel2);
                intValue = filter.getSeriesId();
                // The same rule as kind 0, applied to the series-info cache entry for the same id.
                CachedSeriesDetails cachedSeriesDetails = (CachedSeriesDetails) seriesInfoCache.get(Integer.valueOf(intValue));
                return Boolean.valueOf(cachedSeriesDetails == null || SeriesViewModel.isStaleFor(seriesViewModel2, cachedSeriesDetails.timestamp));
        }
    }
}
