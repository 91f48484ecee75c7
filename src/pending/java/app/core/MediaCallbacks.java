/*
 * Merges DelegatableNode and CallbackNode into one type, adding no members.
 */
package app.core;

import androidx.compose.ui.node.DelegatableNode;

public interface MediaCallbacks extends DelegatableNode, CallbackNode {
}
