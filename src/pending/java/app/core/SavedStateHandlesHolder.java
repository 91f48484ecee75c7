/*
 * Holds saved state for the key androidx.lifecycle.internal.SavedStateHandlesProvider together
 * with a lazily built registry of handles. performRestore merges the owner's restored bundle into
 * the held state once. saveState copies the held state, adds each handle's bundle under its key
 * and re-arms performRestore.
 */
package app.core;

import android.os.Bundle;

import java.util.Map;
import java.util.Set;

public final class SavedStateHandlesHolder implements SavedStateHolder {
   public final StateOwner owner;
   public final SynchronizedLazy savedHandles;
   public boolean restored;
   public Bundle savedState;

   public SavedStateHandlesHolder(StateOwner owner, StoreHolder store) {
      this.owner = owner;
      SavedHandlesProvider provider = new SavedHandlesProvider(store, 0);
      this.savedHandles = new SynchronizedLazy(provider);
   }

   public final void performRestore() {
      // Repeated calls do nothing until saveState clears the flag.
      if (!this.restored) {
         Bundle restoredBundle = this.owner.consumeRestoredState("androidx.lifecycle.internal.SavedStateHandlesProvider");
         Bundle merged = new Bundle();
         Bundle previous = this.savedState;
         if (previous != null) {
            merged.putAll(previous);
         }

         if (restoredBundle != null) {
            // Restored entries are put last, so on a key clash they replace the earlier held
            // values.
            merged.putAll(restoredBundle);
         }

         this.savedState = merged;
         this.restored = true;
         this.savedHandles.getValue();
      }
   }

   @Override
   public final Bundle saveState() {
      Bundle result = new Bundle();
      Bundle previous = this.savedState;
      if (previous != null) {
         result.putAll(previous);
      }

      for (Map.Entry entry : (Set<Map.Entry>)((SavedHandlesRegistry)this.savedHandles.getValue()).handles.entrySet()) {
         String key = (String)entry.getKey();
         Bundle handleState = ((SavedStateProvider)entry.getValue()).saver.saveState();
         // A handle returning Bundle.EMPTY is skipped, so any held value under that key survives.
         if (!ObjectsUtil.areEqual(handleState, Bundle.EMPTY)) {
            result.putBundle(key, handleState);
         }
      }

      this.restored = false;
      return result;
   }
}
