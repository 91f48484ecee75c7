/*
 * Resumption record for MoviesStateCollector.handleState. It keeps the outer collector and the
 * value delivered on resume. invokeSuspend re-enters handleState with a null first argument and
 * this object as the continuation.
 */
package app.core;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

public final class StateMachineContinuation3 extends ContinuationImpl2 {
    public ArrayList collected;
    public int label;
    public Object result;
    public MoviesStateCollector collector;
    public final MoviesStateCollector this$0;

    public StateMachineContinuation3(MoviesStateCollector movies, Continuation continuation) {
        super(continuation);
        this.this$0 = movies;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleState((Object) null, this);
    }
}
