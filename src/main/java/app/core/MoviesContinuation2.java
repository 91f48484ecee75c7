/*
 * Resumption frame for the movies view model's suspending getFavoriteMovies call. On resume it
 * stores the result and sets the sign bit of label. It then re-enters getFavoriteMovies with
 * itself as the continuation, so that method can pick up from its saved label.
 */
package app.core;

import com.torbevio.cbplayer.feature.movies.MoviesViewModel;

import kotlin.coroutines.Continuation;

public final class MoviesContinuation2 extends ContinuationImpl2 {
    public int label;
    public Object result;
    public final MoviesViewModel viewModel;

    public MoviesContinuation2(MoviesViewModel moviesViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = moviesViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.getFavoriteMovies(null, this);
    }
}
