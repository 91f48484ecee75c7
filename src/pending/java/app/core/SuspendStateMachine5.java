/*
 * Continuation object for a suspending seek on a Seeker: on resume it saves the result, sets the
 * top bit of label, and calls seek again with two zero arguments and itself.
 */
package app.core;

public final class SuspendStateMachine5 extends ContinuationImpl2 {
    public int label;
    public final Seeker owner;
    public Object result;

    public SuspendStateMachine5(Seeker seeker, ContinuationImpl2 continuationImpl2) {
        super(continuationImpl2);
        this.owner = seeker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.seek(0L, 0L, this);
    }
}
