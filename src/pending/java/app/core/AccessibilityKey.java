/*
 * Names one semantics property key and carries the merge policy used to combine its values.
 * dispatch stores a value under this key in a SemanticsConfiguration. The constructors differ only
 * in whether the merge policy and the accessibility flag are supplied.
 */
package app.core;

import androidx.compose.ui.semantics.SemanticsConfiguration;

public final class AccessibilityKey {

    public final String name;

    public final SuspendFunction2 mergePolicy;

    public boolean accessibilityRelevant;

    public AccessibilityKey(String name, SuspendFunction2 mergePolicy) {
        this.name = name;
        this.mergePolicy = mergePolicy;
    }

    /**
     * The receiver must really be a SemanticsConfiguration, or the cast throws.
     */
    public final void dispatch(EmptyMarker5 receiver, Object value) {
        ((SemanticsConfiguration) receiver).set(this, value);
    }

    @Override
    public final String toString() {
        return "AccessibilityKey: " + this.name;
    }

    /**
     * Falls back to SemanticsDefaults.DEFAULT_MERGE_POLICY when no policy is given.
     */
    public AccessibilityKey(String name) {
        this(name, SemanticsDefaults.DEFAULT_MERGE_POLICY);
    }

    /**
     * Only this constructor sets accessibilityRelevant. The other constructors leave it false.
     */
    public AccessibilityKey(String name, boolean accessibilityRelevant, SuspendFunction2 mergePolicy) {
        this(name, mergePolicy);
        this.accessibilityRelevant = accessibilityRelevant;
    }
}
