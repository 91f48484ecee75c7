/*
 * Gives each back stack entry a stable UUID kept in its SavedStateHandle, and when the view model
 * is cleared, drops that key's saved state from the SaveableStateHolder held weakly in holderRef.
 */
package app.core;

import androidx.lifecycle.SavedStateHandle;

import androidx.compose.runtime.saveable.SaveableStateHolder;

import java.lang.ref.WeakReference;
import java.util.UUID;

public final class BackStackEntryStateHolder extends BaseViewModel {
    public WeakReference holderRef;
    public final UUID key;

    public BackStackEntryStateHolder(SavedStateHandle savedStateHandle) {
        UUID uuid = (UUID) savedStateHandle.get("SaveableStateHolder_BackStackEntryKey");
        // A stored key is reused, so a recreated entry finds its saved state; a new UUID is stored
        // only the first time.
        if (uuid == null) {
            uuid = UUID.randomUUID();
            savedStateHandle.set("SaveableStateHolder_BackStackEntryKey", uuid);
        }
        this.key = uuid;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // holderRef must be assigned before clearing, or this throws.
        SaveableStateHolder saveableStateHolder = (SaveableStateHolder) this.holderRef.get();
        if (saveableStateHolder != null) {
            saveableStateHolder.removeState(this.key);
        }
        this.holderRef.clear();
    }
}
