/*
 * Resumption state for a suspending call: invokeSuspend saves the result, sets the top bit of
 * stateBits, and calls TouchTargetHelpers.awaitOrMode with null, false, null and this object.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class ExtractContinuation extends ContinuationImpl2 {
    public TouchTargetDensity owner;
    public int stateBits;
    public ExtractSource source;
    public Object result;
    public boolean flag;

    public ExtractContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return TouchTargetHelpers.awaitOrMode(null, false, null, this);
    }
}
