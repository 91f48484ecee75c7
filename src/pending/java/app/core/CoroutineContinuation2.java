/*
 * Carries a resumed value back into PanelAccessChecker.storeSnapshot: invokeSuspend saves it in
 * result, sets the sign bit of state, and re-enters storeSnapshot with this object.
 */
package app.core;

// Continuation state for PanelAccessChecker.storeSnapshot.
public final class CoroutineContinuation2 extends ContinuationImpl2 {
    public final PanelAccessChecker owner;
    public int state;

    public Object result;

    public CoroutineContinuation2(PanelAccessChecker sequence, ContinuationImpl2 cont) {
        super(cont);
        this.owner = sequence;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return PanelAccessChecker.storeSnapshot(this.owner, null, this);
    }
}
