/*
 * Continuation frame for MoviesViewModel.isMovieFavorite: on resumption it keeps the result, sets
 * the sign bit of label and calls isMovieFavorite again with 0, null and itself.
 */
package app.core;

import com.torbevio.cbplayer.feature.movies.MoviesViewModel;

import kotlin.coroutines.Continuation;

public final class MoviesLoadContinuation extends ContinuationImpl2 {
    public int label;
    public final MoviesViewModel viewModel;
    public Object result;

    public MoviesLoadContinuation(MoviesViewModel moviesViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = moviesViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.isMovieFavorite(0, null, this);
    }
}
