/*
 * Continuation frame for SessionViewModel.update, holding the view model and the values saved
 * across a suspension. On resume it records the result, sets the top bit of label and calls update
 * again with itself.
 */
package app.core;

public final class SessionContinuation extends ContinuationImpl2 {
    public SessionViewModel stateMachine;
    public SessionCache cache;
    public Object result;
    public int label;
    public Object value;
    public final SessionViewModel owner;

    public SessionContinuation(SessionViewModel sessionViewModel, ContinuationImpl2 continuationImpl2) {
        super(continuationImpl2);
        this.owner = sessionViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SessionViewModel.update(this.owner, null, this);
    }
}
