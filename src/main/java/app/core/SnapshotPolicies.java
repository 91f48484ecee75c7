/*
 * Snapshot merge helpers. mergeOrReturn forwards its four arguments to merge, and merge returns
 * null for every input, so both give null.
 */
package app.core;

import androidx.compose.runtime.SnapshotMutationPolicy;

public abstract class SnapshotPolicies {
    public static Object mergeOrReturn(SnapshotMutationPolicy from, Object obj, Object value, Object obj2) {
        return merge(from, obj, value, obj2);
    }

    public static Object merge(SnapshotMutationPolicy from, Object obj, Object value, Object applied) {
        return null;
    }
}
