/*
 * Finds, for a layout node, the first modifier node that has kind bit 8 and is a SemanticsCarrier,
 * then wraps that node in a new SemanticsTreeNode with a fresh SemanticsConfig. The search walks
 * the chain from head through getChild and descends into delegating ModifierNodeHolder nodes. A
 * single matching delegate is followed directly, while several are queued in a MutableVector and
 * taken back out through Sentinels.nextNode. The walk stops early once a node's aggregate kind set
 * shows that nothing further down the chain carries bit 8.
 */
package app.core;

import androidx.compose.runtime.collection.MutableVector;

public final class NodeChainFinder {
    public final androidx.compose.ui.node.LayoutNode owner;

    public NodeChainFinder(androidx.compose.ui.node.LayoutNode layoutNode) {
        this.owner = layoutNode;
    }

    public final SemanticsTreeNode findFocusTarget() {
        androidx.compose.ui.node.LayoutNode layoutNode = this.owner;
        NodeCoordinatorHolder nodeCoordinatorHolder = layoutNode.nodes;
        // The head's aggregate child kind set covers the whole chain, so a zero here skips the
        // walk entirely.
        int aggregate = nodeCoordinatorHolder.head.getAggregateChildKindSet$ui_release() & 8;
        ChainNode found = null;
        if (aggregate != 0) {
            // Walk the chain and its delegates for the first node with kind bit 8.
            search: for (ChainNode node = nodeCoordinatorHolder.head; node != null; node = node.getChild$ui_release()) {
                if ((node.getKindSet$ui_release() & 8) != 0) {
                    ChainNode candidate = node;
                    MutableVector mutableVector = null;
                    while (candidate != null) {
                        if (candidate instanceof SemanticsCarrier) {
                            found = candidate;
                            break search;
                        }
                        if ((candidate.getKindSet$ui_release() & 8) != 0 && candidate instanceof ModifierNodeHolder) {
                            ChainNode delegate = ((ModifierNodeHolder) candidate).head;
                            int count = 0;
                            for (; delegate != null; delegate = delegate.getChild$ui_release()) {
                                if ((delegate.getKindSet$ui_release() & 8) != 0) {
                                    // The first matching delegate becomes the next candidate. When
                                    // a second one appears, the first is moved into the vector
                                    // together with it, so every matching delegate gets visited.
                                    if (++count == 1) {
                                        candidate = delegate;
                                    } else {
                                        if (mutableVector == null) {
                                            mutableVector = new MutableVector<>(new ChainNode[16], 0);
                                        }
                                        if (candidate != null) {
                                            mutableVector.add(candidate);
                                            candidate = null;
                                        }
                                        mutableVector.add(delegate);
                                    }
                                }
                            }
                            // With exactly one matching delegate, the loop tries again with it as
                            // the candidate and leaves the vector alone.
                            if (count == 1) {
                                continue;
                            }
                        }
                        // Otherwise the next candidate comes from Sentinels.nextNode applied to
                        // the vector, which is still null if no delegate was ever queued.
                        candidate = Sentinels.nextNode(mutableVector);
                    }
                }
                if ((node.getAggregateChildKindSet$ui_release() & 8) == 0) {
                    break;
                }
            }
        }
        ChainNode semanticsNode = ((ChainNode) (SemanticsCarrier) found).getNode();
        SemanticsConfig config = new SemanticsConfig();
        return new SemanticsTreeNode(semanticsNode, false, layoutNode, config);
    }
}
