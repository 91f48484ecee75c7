/*
 * Linked-list node whose state never changes: it is its own status, always reports active, and is
 * never cancelled.
 */
package app.core;

public final class AlwaysActiveJob
extends LinkedNode
implements ActiveStateHolder {
    @Override
    public final AlwaysActiveJob getStatus() {
        return this;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }
}
