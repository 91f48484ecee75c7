/*
 * Semantics modifier that runs its stored block on the receiver each time semantics are applied,
 * without merging or clearing descendants.
 */
package app.core;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class FunctionWrapper extends LayoutOwner implements SemanticsModifier {
    public final LambdaBase block;

    public FunctionWrapper(Function1 function1) {
        // The cast requires a LambdaBase; any other Function1 throws ClassCastException here.
        this.block = (LambdaBase) function1;
    }

    @Override
    public final void applySemantics(SemanticsPropertyReceiver receiver) {
        ((Function1) this.block).invoke(receiver);
    }

    @Override
    public final boolean shouldMergeDescendants() {
        return false;
    }

    @Override
    public final boolean shouldClearDescendants() {
        return false;
    }
}
