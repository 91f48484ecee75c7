/*
 * Resumes PlayerSettingsStore.loadSettings: it stores the resumed value, sets the sign bit of
 * resumeLabel, and calls loadSettings again with itself as the continuation.
 */
package app.core;

public final class OwnerContinuation extends ContinuationImpl2 {
    public int resumeLabel;
    public Object result;
    public final PlayerSettingsStore owner;

    public OwnerContinuation(PlayerSettingsStore playerSettingsStore, ContinuationImpl2 completion) {
        super(completion);
        this.owner = playerSettingsStore;
    }

    @Override // app.core.ContinuationImpl2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.loadSettings(this);
    }
}
