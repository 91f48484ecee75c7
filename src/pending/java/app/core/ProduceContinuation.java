/*
 * Holds the suspended state of CatchingFlow.collect and re-enters that method when the coroutine
 * resumes.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class ProduceContinuation extends ContinuationImpl2 {
    public int label;
    public FlowEmitter pendingScope;
    public Object result;
    public final CatchingFlow owner;
    public ProduceContinuation(CatchingFlow catchingFlow, Continuation continuation) {
        super(continuation);
        owner = catchingFlow;
    }

    @Override // app.core.ContinuationImpl2
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit marks a resumption, so collect reuses this object rather than
        // making a new one.
        label |= Integer.MIN_VALUE;
        return owner.collect(null, this);
    }
}
