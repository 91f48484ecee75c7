/*
 * Holds the suspended state of SeriesViewModel.findSeriesById between suspensions. On resume,
 * invokeSuspend stores the incoming result, flags the label and calls findSeriesById again with
 * this object as its continuation, so the call picks up from the saved fields rather than starting
 * fresh.
 */
package app.core;

import com.torbevio.cbplayer.feature.series.SeriesViewModel;

import kotlin.coroutines.Continuation;

public final class SeriesModelContinuation extends ContinuationImpl2 {
    public int savedInt;
    public Object result;
    public int label;
    public SeriesViewModel savedViewModel;
    public final SeriesViewModel viewModel;

    public SeriesModelContinuation(SeriesViewModel seriesViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = seriesViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as resumed
        this.label |= Integer.MIN_VALUE;
        // The 0 argument is passed on every resume; any value the resumed call needs comes from
        // the saved fields of this continuation.
        return this.viewModel.findSeriesById(0, this);
    }
}
