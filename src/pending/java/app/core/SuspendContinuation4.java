/*
 * Continuation for a suspending collect. The fields hold state across suspensions, and on resume
 * it records the result and calls upstream.collect again with itself.
 */
package app.core;

public final class SuspendContinuation4 extends ContinuationImpl2 {
    public FlowCollector collector;
    public SuspendLambda2 flowState;
    public FlowProducer producer;
    public Object result;
    public int suspendState;
    public final FlowProducer upstream;

    public SuspendContinuation4(FlowProducer flowProducer, ContinuationImpl2 continuationImpl2) {
        super(continuationImpl2);
        this.upstream = flowProducer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of suspendState before calling collect again, with null arguments and
        // this continuation.
        this.suspendState |= Integer.MIN_VALUE;
        return this.upstream.collect(null, null, this);
    }
}
