/*
 * Reads four node operations from ComposeUiNode.Companion once, at class load, and publishes each
 * under several static names. Every alias holds the very same function object, so any of the names
 * can be passed to a composer or to NodeUpdates interchangeably.
 */
package app.core;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The node constructor and node property setters of Compose's ComposeUiNode.Companion, which
 * layouts pass to the composer when they emit a node. The other holders of these setters
 * (NodeFactory, NodeDefaults, NodeUpdaters, Nodes, NodeOperations) extend this class and share its
 * fields under their own names.
 */
public class NodeSetters {
    /**
     * The source fields must stay above their aliases. Java runs static initializers in textual
     * order, so an alias placed first would copy null.
     */
    public static final Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
    public static final Function0<ComposeUiNode> factory = constructor;
    public static final Function0<ComposeUiNode> nodeFactory = constructor;
    public static final Function0<ComposeUiNode> createNode = constructor;
    public static final Function0<ComposeUiNode> nodeConstructor = constructor;
    public static final Function0<ComposeUiNode> CONSTRUCTOR = constructor;

    /**
     * Each setter takes the node and a new value, and writes the value onto the node when the
     * composer applies changes.
     */
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> measurePolicySetter = setMeasurePolicy;
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> SET_MEASURE_POLICY = setMeasurePolicy;

    /**
     * The composition-local map setter has the most aliases, and all seven names are one function.
     */
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setResolvedCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setCompositionLocals = setResolvedCompositionLocals;
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setCompositionLocalMap = setResolvedCompositionLocals;
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocalMap = setResolvedCompositionLocals;
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocals = setResolvedCompositionLocals;
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> localMapSetter = setResolvedCompositionLocals;
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> SET_LOCALS = setResolvedCompositionLocals;

    /**
     * Java callers pass the key hash as a boxed Integer.
     */
    public static final Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2<ComposeUiNode, Integer, Unit> setKeyHash = setCompositeKeyHash;
    public static final Function2<ComposeUiNode, Integer, Unit> keyHashSetter = setCompositeKeyHash;
    public static final Function2<ComposeUiNode, Integer, Unit> SET_KEY_HASH = setCompositeKeyHash;

    /**
     * setModifier has no alias; this is its only name.
     */
    public static final Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.getSetModifier();

    /**
     * Protected, so the holder subclasses can extend the class while no outside code creates
     * instances.
     */
    protected NodeSetters() {}
}
