/*
 * Reads ComposeUiNode.Companion's node constructor and three setters once, when the class
 * initializes, and keeps them as static fields. The raw casts to Function2<Object, Object, Unit>
 * erase the node and value types. Callers must therefore pass a node and a value of the right
 * kind, and a mismatch fails only when the function runs.
 */
package app.core;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The node factory and setters of ComposeUiNode.Companion, as the inlined Layout code reads them.
 */
@SuppressWarnings("unchecked")
public final class UiNodeDefaults {
    public static final Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
    public static final Function2<Object, Object, Unit> setMeasurePolicy = (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<Object, Object, Unit> setLocalMap = (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<Object, Object, Unit> setKeyHash = (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();

    private UiNodeDefaults() {}
}
