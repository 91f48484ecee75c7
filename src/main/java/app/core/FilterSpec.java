/*
 * Immutable filter description holding a set of entries and an optional ButtonTheme, with value
 * equality on both fields; EMPTY is the shared instance with no entries and no theme.
 */
package app.core;

import java.util.ArrayList;
import java.util.Set;

public final class FilterSpec {
    public static final FilterSpec EMPTY;
    public final Set entries;
    public final ButtonTheme parent;

    static {
        ArrayList arrayList = new ArrayList();
        EMPTY = new FilterSpec(CollectionUtils.toSet(arrayList), null);
    }

    public FilterSpec(Set values, ButtonTheme config) {
        this.entries = values;
        this.parent = config;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof FilterSpec) {
            FilterSpec peopleResponse = (FilterSpec) obj;
            if (ObjectsUtil.areEqual(peopleResponse.entries, this.entries) && ObjectsUtil.areEqual(peopleResponse.parent, this.parent)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Example: for EMPTY the empty set hashes to 0 and parent is null, giving (0 + 1517) * 41
        // + 0 = 62197.
        int iHashCode = (this.entries.hashCode() + 1517) * 41;
        ButtonTheme loadResult = this.parent;
        return iHashCode + (loadResult != null ? loadResult.hashCode() : 0);
    }
}
