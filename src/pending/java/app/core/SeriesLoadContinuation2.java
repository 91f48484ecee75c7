/*
 * Suspension frame for SeriesViewModel.isSeriesFavorite that keeps the view model, the resume
 * value and a label. On resumption it sets the label's sign bit, then re-enters that method with
 * 0, null and this frame.
 */
package app.core;

import com.torbevio.cbplayer.feature.series.SeriesViewModel;

import kotlin.coroutines.Continuation;

public final class SeriesLoadContinuation2 extends ContinuationImpl2 {
    public final SeriesViewModel viewModel;
    public Object result;
    public int label;

    public SeriesLoadContinuation2(SeriesViewModel seriesViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = seriesViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.isSeriesFavorite(0, null, this);
    }
}
