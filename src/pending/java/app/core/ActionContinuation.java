/*
 * Continuation for owner.performAction: on resume it saves the result, sets the sign bit of label
 * to mark the call as a resumption, and calls performAction again with itself.
 */
package app.core;

public final class ActionContinuation extends ContinuationImpl2 {
    public int label;
    public Object result;
    public ActionState state;
    public final ActionOwner owner;

    public ActionContinuation(ActionOwner actionOwner, ContinuationImpl2 continuationImpl2) {
        super(continuationImpl2);
        this.owner = actionOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.performAction(this);
    }
}
