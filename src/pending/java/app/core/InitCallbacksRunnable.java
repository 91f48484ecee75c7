/*
 * Runnable that reports an initialization outcome to a snapshot of callbacks. Mode 1 marks each
 * callback loaded and stores a successful ResultState, while any other mode stores
 * InitResults.FAILED.
 */
package app.core;

import androidx.core.util.Preconditions;

import java.util.ArrayList;
import java.util.List;

public final class InitCallbacksRunnable implements Runnable {
    public final ArrayList callbacks;
    public final int mode;

    public InitCallbacksRunnable(List initCallbacks, int i, Throwable t) {
        // A null list fails here before anything is copied.
        Preconditions.checkNotNull(initCallbacks, "initCallbacks cannot be null");
        // Copying fixes which callbacks run, so later changes to the caller's list have no effect.
        this.callbacks = new ArrayList(initCallbacks);
        this.mode = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ArrayList arrayList = this.callbacks;
        int size = arrayList.size();
        int i = 0;
        switch (this.mode) {
            case 1:
                while (i < size) {
                    InitCallback initCallback = (InitCallback) arrayList.get(i);
                    initCallback.loadedState.setValue(Boolean.TRUE);
                    initCallback.target.value = new ResultState(true);
                    i++;
                }
                return;
            default:
                while (i < size) {
                    ((InitCallback) arrayList.get(i)).target.value = InitResults.FAILED;
                    i++;
                }
                return;
        }
    }
}
