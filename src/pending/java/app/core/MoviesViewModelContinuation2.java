/*
 * Continuation object for a suspended MoviesViewModel.loadCategoriesFor call. It saves the resumed
 * result, flags the label and calls the same function again with itself.
 */
package app.core;

import com.torbevio.cbplayer.feature.movies.MoviesViewModel;

import kotlin.coroutines.Continuation;

public final class MoviesViewModelContinuation2 extends ContinuationImpl2 {

    public final MoviesViewModel viewModel;

    public MoviesViewModel savedViewModel;

    public Object result;

    public int label;

    public MoviesViewModelContinuation2(MoviesViewModel moviesViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = moviesViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this as a resumption, so loadCategoriesFor continues with this
        // continuation instead of starting a new one.
        this.label |= Integer.MIN_VALUE;
        return MoviesViewModel.loadCategoriesFor(this.viewModel, this);
    }
}
