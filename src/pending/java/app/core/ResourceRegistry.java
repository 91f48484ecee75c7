/*
 * Holds view models by string key, in insertion order, and clears them all at once.
 */
package app.core;

import java.util.Collection;
import java.util.LinkedHashMap;

public final class ResourceRegistry {
    public final LinkedHashMap entries = new LinkedHashMap();

    public final BaseViewModel lookup(String str) {
        return (BaseViewModel) this.entries.get(str);
    }

    public final void clearAll() {
        LinkedHashMap linkedHashMap = this.entries;
        for (BaseViewModel viewModel : (Collection<BaseViewModel>) linkedHashMap.values()) {
            viewModel.clear();
        }
        // Emptied only after each view model is cleared, so later lookups return null.
        linkedHashMap.clear();
    }
}
