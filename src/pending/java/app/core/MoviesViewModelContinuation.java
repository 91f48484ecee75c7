/*
 * Continuation frame for MoviesViewModel.loadMovieDetailsFor. It stores the resume result and the
 * label, plus two slots of saved state. When it resumes, it calls the static function again with
 * itself, so execution continues from the recorded label.
 */
package app.core;

import com.torbevio.cbplayer.feature.movies.MoviesViewModel;

import kotlin.coroutines.Continuation;

// Continuation state for a suspend call on MoviesViewModel.
public final class MoviesViewModelContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public Object L$0;
    public MovieEntry L$1;
    public final MoviesViewModel moviesViewModel;

    public MoviesViewModelContinuation(MoviesViewModel moviesViewModel, Continuation completion) {
        super(completion);
        this.moviesViewModel = moviesViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this as a resumed call, which is the Kotlin
        // coroutine convention for telling a resume apart from a first invocation.
        this.label |= Integer.MIN_VALUE;
        // The first argument is null because this object is passed as the continuation, so the
        // call continues with the state held here.
        return MoviesViewModel.loadMovieDetailsFor(moviesViewModel, null, this);
    }
}
