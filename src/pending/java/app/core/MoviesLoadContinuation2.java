/*
 * Holds the suspended state of MoviesCollector.handleMovies: L$0 and L$1 keep locals across
 * suspension, and label records where to resume.
 */
package app.core;

import com.torbevio.cbplayer.feature.movies.MoviesViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MoviesLoadContinuation2 extends ContinuationImpl {
    public MoviesViewModel L$0;
    public MoviesCollector L$1;
    public int label;
    public Object result;
    public final MoviesCollector this$0;

    public MoviesLoadContinuation2(MoviesCollector movieRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = movieRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result2) {
        this.result = $result2;
        // Setting the sign bit of label tells handleMovies to resume with this continuation rather
        // than start a new call; result carries the resumed value.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleMovies(null, this);
    }
}
