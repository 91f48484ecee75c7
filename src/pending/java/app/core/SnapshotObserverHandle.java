/*
 * Removes a snapshot observer when disposed, picking the two-argument or one-argument removal call
 * by the kind fixed at construction.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.snapshots.ObserverHandle;
import androidx.compose.runtime.snapshots.Snapshot;

public final class SnapshotObserverHandle
implements ObserverHandle {
    /**
     * Both fields are set only in the constructor and are read by dispose.
     */
    public final int kind;
    public final ObserverCallback observer;

    /**
     * Kind 0 needs a two-argument observer and any other kind a one-argument one. Otherwise
     * dispose throws ClassCastException.
     */
    public SnapshotObserverHandle(ObserverCallback observerCallback, int n) {
        this.kind = n;
        this.observer = observerCallback;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            // Kind 0 goes through O and every other kind through o, each casting the stored
            // observer first.
            case 0:
                ((Snapshot.Companion)null).O((TwoArgFunction)this.observer);
                return;
            default:
                ((Snapshot.Companion)null).o((Function1)this.observer);
                return;
        }
    }
}
