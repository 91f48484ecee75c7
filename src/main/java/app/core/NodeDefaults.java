/*
 * The static fields come from NodeSetters. INSTANCE only serves code that needs an object rather
 * than the class.
 */
package app.core;

/** The node constructor and node setters of ComposeUiNode, under another holder name (see NodeSetters). */
public final class NodeDefaults extends NodeSetters {
    /** The one holder instance, standing where the code reads ComposeUiNode.Companion itself. */
    public static final NodeDefaults INSTANCE = new NodeDefaults();

    private NodeDefaults() {}
}
