package app.core;

import androidx.compose.ui.node.DelegatableNode;

/**
 * Compose's DelegatableNode (a Modifier.Node that a node kind interface builds on) under the name the
 * decompiled node interfaces extend.
 */
public interface KeyListener extends DelegatableNode {
}
