/*
 * Holds the resumable state of a suspending call: a branch label, a saved holder and flow, and the
 * last result. When resumed, it records the incoming value and re-enters the delay routine with
 * itself as the continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState2 extends ContinuationImpl {
    public int label;
    public StateHolderBase holder;

    public Object result;

    public AppHolder flow;

    public ContinuationState2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on the label before re-entry, and every other label bit is left as
        // it was.
        this.label |= Integer.MIN_VALUE;
        return CoroutineDelay2.delay(null, this);
    }
}
