/*
 * Holds a suspended call's saved state; on resume it stores the result, sets label's sign bit and
 * re-enters ObjectsUtil.runSuspended with itself.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class SuspendState extends ContinuationImpl2 {
    public AppHolder request;
    public Object result;
    public int label;
    public PredicateCollector cache;

    @Override
    public final Object invokeSuspend(Object pr) {
        this.result = pr;
        this.label |= Integer.MIN_VALUE;
        return ObjectsUtil.runSuspended(null, null, this);
    }

    public SuspendState(Continuation continuation) {
        super(continuation);
    }
}
