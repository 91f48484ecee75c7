/*
 * Continuation frame for PlayerSettingsStore.load. On resume it stores the result and calls load
 * again, passing itself so the call carries this frame's state.
 */
package app.core;

public final class ResumeContinuation2 extends ContinuationImpl2 {
    public int label;
    public final PlayerSettingsStore owner;
    public Object result;

    public ResumeContinuation2(PlayerSettingsStore playerSettingsStore, ContinuationImpl2 continuationImpl2) {
        super(continuationImpl2);
        this.owner = playerSettingsStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and leaves its lower bits as they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
