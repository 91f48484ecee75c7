/*
 * Runnable that applies the held and stayAwake pair to a WakeLockManager when kind is 0, and to a
 * WifiLockManager for any other kind.
 */
package app.core;

import androidx.media3.common.util.WakeLockManager;
import androidx.media3.common.util.WifiLockManager;

public final class LockUpdater implements Runnable {
    public final int kind;
    /**
     * Typed as Object and cast in run, so its class must match kind: a mismatch throws
     * ClassCastException when the task runs.
     */
    public final Object lockManager;
    public final boolean held;
    public final boolean stayAwake;

    public LockUpdater(Object lockManager, boolean held, boolean stayAwake, int kind) {
        this.kind = kind;
        this.lockManager = lockManager;
        this.held = held;
        this.stayAwake = stayAwake;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                WakeLockManager.updateWakeLock((WakeLockManager) this.lockManager, this.held, this.stayAwake);
                return;
            default:
                WifiLockManager.updateWifiLock((WifiLockManager) this.lockManager, this.held, this.stayAwake);
                return;
        }
    }
}
