/*
 * Sends pointer events down a tree of HitNode paths and builds that tree from lists of modifier
 * nodes. updatePointers merges each list into the tree as a path starting at the root: it reuses
 * matching nodes for as long as the list matches, and then appends new ones. dispatchPointerEvent
 * lets the tracker dispatch first. Then it runs a main pass over every top-level child, a final
 * pass over every top-level child, and pruning, in that order. Both methods share the
 * hitPathTracker.
 */
package app.core;

import app.core.dk1;
import app.core.fh1;

import androidx.compose.runtime.collection.MutableVector;

import java.util.List;

public final class PointerInputProcessor {
    public final Geometry rootNode;
    public final ChildNodeList hitPathTracker;

    public PointerInputProcessor(Geometry geometry) {
        this.rootNode = geometry;
        this.hitPathTracker = new ChildNodeList();
    }

    /**
     * Returns true only when the tracker dispatched and at least one child's main or final pass
     * returned true. If the tracker did not dispatch, no passes run and nothing is pruned.
     */
    public final boolean dispatchPointerEvent(SelectionTransaction transaction, boolean z) {
        ChildNodeList tracker = this.hitPathTracker;
        boolean dispatched = tracker.dispatchEvent(((fh1) transaction.map), this.rootNode, transaction, z);
        MutableVector children = tracker.children;
        if (dispatched) {
            boolean flag = false;
            int size = children.getSize();
            if (size > 0) {
                Object[] content = children.getContent();
                for (int i = 0; i < size; i++) {
                    // The call comes before the OR, so every child runs its main pass even after
                    // an earlier child returned true.
                    flag = ((HitNode) content[i]).dispatchMainPass(transaction, z) || flag;
                }
            }
            // The final pass runs only after every child has finished its main pass.
            boolean flag1 = false;
            int size1 = children.getSize();
            if (size1 > 0) {
                Object[] content = children.getContent();
                for (int i = 0; i < size1; i++) {
                    flag1 = ((HitNode) content[i]).dispatchFinalPass(transaction) || flag1;
                }
            }

            // Pruning happens after both passes, so no node is removed while a pass is still
            // running over it.
            tracker.pruneDetached(transaction);
            if (flag1 || flag) {
                return true;
            }
        }

        return false;
    }

    /**
     * Example: with the tree A→B, the list [A, B, C] reuses A and B and adds C under B. With [A,
     * X, B], A is reused, X is added under A and a new B under X, while the old B is left alone.
     * An empty list changes nothing.
     */
    public final void updatePointers(long time, List list) {
        int size = list.size();
        ChildNodeList parent = this.hitPathTracker;
        // Reuse matching existing nodes while the path still matches, then append new ones.
        boolean z = true;
        for (int i = 0; i < size; ++i) {
            dk1 node = (dk1) list.get(i);
            // z stays true only while every earlier node matched an existing child, so matching
            // can never start again after a miss.
            if (z) {
                MutableVector children = parent.children;
                int childCount = children.getSize();
                HitNode match = null;
                if (childCount > 0) {
                    Object[] content = children.getContent();
                    int j = 0;
                    do {
                        HitNode candidate = (HitNode) content[j];
                        if (ObjectsUtil.areEqual(candidate.modifierNode, node)) {
                            match = candidate;
                            break;
                        }
                    } while (++j < childCount);
                }

                if (match != null) {
                    // A reused node is marked retained and records time in its pointerIds.
                    match.retained = true;
                    match.pointerIds.add(time);
                    parent = match;
                    continue;
                }
                // After the first miss, each later node is created new and attached under the one
                // before it.
                z = false;
            }

            HitNode child = new HitNode(node);
            child.pointerIds.add(time);
            parent.children.add(child);
            parent = child;
        }
    }
}
