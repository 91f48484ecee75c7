/*
 * Keeps an ordered list of hit-test child nodes and runs three passes over it. dispatchEvent fans
 * one pointer event out to every child. pruneDetached drops children that no longer track any
 * pointer id. updateChildren removes and cancels children whose modifier node is detached and
 * cleans up the rest. All three work directly on the shared MutableVector, so removals in one pass
 * change what the next pass sees.
 */
package app.core;

import androidx.compose.runtime.collection.MutableVector;

public class ChildNodeList {
    public final MutableVector children;

    public ChildNodeList() {
        // Backing array starts with room for 16 nodes and a size of 0.
        this.children = new MutableVector<>(new HitNode[16], 0);
    }

    /**
     * Returns true when at least one child reports it dispatched, and false for an empty list;
     * e.g. results false, true, false give true.
     */
    public boolean dispatchEvent(PointerChangeMap changes, Geometry geometry, SelectionTransaction transaction, boolean z) {
        MutableVector vector = this.children;
        int length = vector.getSize();
        if (length > 0) {
            Object[] array = vector.getContent();
            int i = 0;
            boolean collectHandlers = false;
            // every child is dispatched, even after one has handled the event
            do {
                if (!((HitNode) array[i]).dispatch(changes, geometry, transaction, z) && !collectHandlers) {
                    collectHandlers = false;
                } else {
                    collectHandlers = true;
                }
            } while (++i < length);
            return collectHandlers;
        }
        return false;
    }

    public void pruneDetached(SelectionTransaction transaction) {
        MutableVector vector = this.children;
        // Walks from the end so removeAt only shifts elements already visited; a forward walk
        // would skip the node after each removal.
        for (int i = vector.getSize() - 1; -1 < i; i--) {
            if (((HitNode) vector.getContent()[i]).pointerIds.size == 0) {
                vector.removeAt(i);
            }
        }
    }

    public final void updateChildren() {
        int i = 0;
        while (true) {
            MutableVector vector = this.children;
            if (i >= vector.getSize()) {
                return;
            }
            HitNode node = (HitNode) vector.getContent()[i];
            // A detached node is removed and cancelled; i is not advanced because the next node
            // has just shifted into slot i.
            if (!node.modifierNode.isAttached()) {
                vector.removeAt(i);
                node.cancel();
                continue;
            }
            i++;
            // Only attached nodes get cleanUp, after i has moved past them.
            node.cleanUp();
        }
    }
}
