/*
 * The private constructor allows no instances; only the inherited static fields are used.
 */
package app.core;

/** The node constructor and node setters of ComposeUiNode, under another holder name (see NodeSetters). */
public final class Nodes extends NodeSetters {
    private Nodes() {}
}
