/*
 * Holds the four ComposeUiNode.Companion callbacks a layout node needs. They are read once when
 * the class loads, so every caller shares the same function instances.
 */
package app.core;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Compose's layout node constructor and setters (ComposeUiNode.Companion), as Layout uses them:
 * SET_MODIFIER sets the measure policy, SET_LOCALS the composition locals, UPDATE_KEY the
 * composite key hash.
 */
public final class ComposeNodeBlocks {
    /**
     * Called with no arguments each time the composer inserts a new layout node. It yields that
     * node.
     */
    public static final Function0 NODE_CONSTRUCTOR = ComposeUiNode.Companion.getConstructor();
    public static final Function2 SET_MODIFIER = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 SET_LOCALS = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 UPDATE_KEY = ComposeUiNode.Companion.getSetCompositeKeyHash();

    private ComposeNodeBlocks() {
    }
}
