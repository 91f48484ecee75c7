/*
 * Continuation for a suspended MoviesViewModel.loadMovies call: resuming stores the result, sets
 * label's top bit, and calls loadMovies again with 0 and itself as the continuation.
 */
package app.core;

import com.torbevio.cbplayer.feature.movies.MoviesViewModel;

import kotlin.coroutines.Continuation;

public final class MoviesContinuation extends ContinuationImpl2 {
    public int label;
    public final MoviesViewModel this$0;
    public int L$0;
    public MoviesViewModel model;
    public Object result;

    public MoviesContinuation(MoviesViewModel moviesViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = moviesViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadMovies(0, this);
    }
}
