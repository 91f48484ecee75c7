/*
 * Modifier node that supplies semantics by running its block on the receiver it is given, and
 * reports enabled and mergeDescendants as stored. enabled and block may be reassigned later, while
 * mergeDescendants is fixed at construction.
 */
package app.core;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class SimpleSemanticsNode extends BaseNode implements SemanticsProvider {
    public UnaryFunction block;
    public boolean enabled;
    public final boolean mergeDescendants;

    public SimpleSemanticsNode(boolean enabled, boolean mergeDescendants, UnaryFunction block) {
        this.enabled = enabled;
        this.mergeDescendants = mergeDescendants;
        this.block = block;
    }

    @Override
    public final void applyTo(SemanticsPropertyReceiver receiver) {
        // Whatever the block returns is discarded.
        this.block.invoke(receiver);
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final boolean isMergeDescendants() {
        return this.mergeDescendants;
    }
}
