/*
 * Saved state for ObjectsUtil.awaitCall across suspensions, keeping the argument, target and
 * scope. invokeSuspend stores the result and re-enters awaitCall with this object.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class SuspendingCallState extends ContinuationImpl2 {
    public CallArgument argument;
    public CallTarget target;
    public Object result;
    public int label;
    public CallScope scope;

    public SuspendingCallState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this continuation as resuming, so awaitCall continues from its saved
        // label.
        this.label |= Integer.MIN_VALUE;
        return ObjectsUtil.awaitCall(null, null, this);
    }
}
