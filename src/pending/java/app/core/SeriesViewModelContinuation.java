/*
 * Continuation frame for SeriesViewModel.loadSeriesDetails that stores the resume result and the
 * label. When it resumes, it calls the method again with itself so execution continues from the
 * recorded label.
 */
package app.core;

import com.torbevio.cbplayer.feature.series.SeriesViewModel;

import kotlin.coroutines.Continuation;

// Continuation state for a suspend call on SeriesViewModel.
public final class SeriesViewModelContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public final SeriesViewModel viewModel;

    public SeriesViewModelContinuation(SeriesViewModel viewModel, Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call in the Kotlin coroutine convention.
        label |= Integer.MIN_VALUE;
        // Null stands in for the first argument, because this continuation carries the state the
        // call resumes with.
        return viewModel.loadSeriesDetails(null, this);
    }
}
