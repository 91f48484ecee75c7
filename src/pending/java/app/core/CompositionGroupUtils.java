/*
 * Static helpers over a CompositionGroup. The base accessors return fixed values: null for the key
 * and zero for the offset and the size. Child count and slot count read those accessors, so both
 * come out as 0 for any group. Only findGroupWithKey does real work, and it hands that work on.
 */
package app.core;

import androidx.compose.runtime.tooling.CompositionGroup;

public abstract class CompositionGroupUtils {
    public static int getGroupChildCount(CompositionGroup compositionGroup) {
        return getGroupSize(compositionGroup);
    }

    public static Object getGroupKeyValue(CompositionGroup compositionGroup) {
        return getGroupKey(compositionGroup);
    }

    /**
     * The search is done entirely by CompositionGroupLookup.find; this class does no key matching
     * itself.
     */
    public static CompositionGroup findGroupWithKey(CompositionGroup compositionGroup, Object obj) {
        return CompositionGroupLookup.find(compositionGroup, obj);
    }

    public static Object getGroupKey(CompositionGroup compositionGroup) {
        return null;
    }

    public static int getGroupOffset(CompositionGroup compositionGroup) {
        return 0;
    }

    public static int getGroupSize(CompositionGroup compositionGroup) {
        return 0;
    }

    public static int getGroupSlotCount(CompositionGroup compositionGroup) {
        return getGroupOffset(compositionGroup);
    }
}
