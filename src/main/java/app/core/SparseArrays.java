/*
 * Binary search over sorted int keys and unboxed reads of Boolean states.
 */
package app.core;

import androidx.collection.internal.ContainerHelpersKt;
import androidx.compose.runtime.MutableState;

/**
 * Helpers of the sparse array copies (androidx.collection's container helpers) and reads of
 * boolean states, under the name the decompiled code calls.
 */
public final class SparseArrays {
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    private SparseArrays() {}

    /** Index of key among the first size keys, or the inverted insertion point. */
    public static int binarySearch(int size, int key, int[] keys) {
        // Arguments are reordered for the library; with keys [2, 5, 9] and size 3, key 5 gives 1
        // and key 6 gives -3, that is ~2.
        return ContainerHelpersKt.binarySearch(keys, size, key);
    }

    public static boolean isVisible(MutableState state) {
        // The state must hold a Boolean; null fails on unboxing.
        return ((Boolean) state.getValue()).booleanValue();
    }

    public static boolean isSet(MutableState state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    public static boolean readBoolean(MutableState state) {
        return ((Boolean) state.getValue()).booleanValue();
    }
}
