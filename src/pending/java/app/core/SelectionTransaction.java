/*
 * One class plays three roles chosen by kind, and the fields first and second change type with
 * that role. Kind 1 pairs an InputState with a PointerEvent and answers whether a pointer is
 * pressed. Kind 3 holds a selection span and info with a start-handle flag and renders them in
 * toString. Other kinds from the int constructor, except 2, start with a node map and a vector of
 * Action0 callbacks, which commit and cancel work on.
 */
package app.core;

import androidx.compose.ui.input.pointer.PointerEvent;

import androidx.compose.ui.input.pointer.PointerInputChange;

import androidx.compose.runtime.collection.MutableVector;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import androidx.compose.ui.focus.FocusTargetNode;

public final class SelectionTransaction {
    // Selects which role this instance plays; the other fields are interpreted accordingly.
    public final int kind;
    public Object first;
    public Object second;
    public boolean flag;

    public SelectionTransaction(InputState first, PointerEvent event) {
        kind = 1;
        this.first = first;
        second = event;
    }

    /**
     * Stores, for each node key in this map, the state recorded for it in the focus controller's
     * transaction map as that node's committed state. A node without a recorded state throws
     * IllegalStateException before the map is cleared or flag is reset.
     */
    public static final void commit(SelectionTransaction transaction) {
        LinkedHashMap states = (LinkedHashMap) transaction.first;
        for (FocusTargetNode node : (Set<FocusTargetNode>) states.keySet()) {
            FocusNodeState state = (FocusNodeState) ((LinkedHashMap) ((FocusController) ButtonTheme.requireOwner(node).getFocusOwner()).transactions.first).get(node);
            if (state == null) {
                throw new IllegalStateException("committing a node that was not updated in the current transaction");
            }
            node.committedState = state;
        }
        states.clear();
        transaction.flag = false;
    }

    /**
     * Runs every queued Action0 in insertion order, then empties the vector and the node map and
     * resets flag. The size is read once, so callbacks queued while these run are skipped, and a
     * throwing callback leaves everything uncleared.
     */
    public static final void cancel(SelectionTransaction transaction) {
        MutableVector vector = (MutableVector) transaction.second;
        int size = vector.getSize();
        if (size > 0) {
            Object[] content = vector.getContent();
            int i = 0;
            do {
                ((Action0) content[i]).invoke();
            } while (++i < size);
        }
        vector.clear();
        ((LinkedHashMap) transaction.first).clear();
        transaction.flag = false;
    }

    /**
     * Only meaningful for kind 1, where second holds a PointerEvent. Does a linear search for the
     * first change whose id matches through PointerId.same and returns its pressed flag. Returns
     * false when no change matches or the list is empty.
     */
    public boolean isPointerPressed(long id) {
        List changes = (List) ((PointerEvent) second).changes;
        int size = changes.size();
        int i = 0;
        Object found;
        while (true) {
            if (i >= size) {
                found = null;
                break;
            }
            found = changes.get(i);
            if (PointerId.same(((PointerInputChange) found).id, id)) {
                break;
            }
            i++;
        }
        PointerInputChange change = (PointerInputChange) found;
        if (change != null) {
            return change.pressed;
        }
        return false;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 3:
                {
                    StringBuilder builder = new StringBuilder("SingleSelectionLayout(isStartHandle=").append(flag)
                            .append(", crossed=");
                    SelectionInfo info = (SelectionInfo) second;
                    int status = info.crossStatus();
                    // Maps the cross status 1 to CROSSED, 2 to NOT_CROSSED and 3 to COLLAPSED, and
                    // any other value to "null". For example, status 2 prints NOT_CROSSED.
                    return builder.append(status != 1 ? status != 2 ? status != 3 ? "null" : "COLLAPSED" : "NOT_CROSSED" : "CROSSED")
                            .append(", info=\n\t").append(info).append(')').toString();
                }
            // Every kind other than 3 falls back to Object.toString.
            default:
                return super.toString();
        }
    }

    /**
     * Kind 2 leaves first and second null. Any other value gets an empty LinkedHashMap and a
     * MutableVector with room for 16 and size 0, which commit and cancel cast to.
     */
    public SelectionTransaction(int i) {
        kind = i;
        switch (i) {
            case 2:
                return;
            default:
                first = new LinkedHashMap<>();
                second = new MutableVector<>(new Action0[16], 0);
                return;
        }
    }

    /**
     * Builds the kind 3 role, where flag marks the start handle, first holds the span and second
     * holds the info.
     */
    public SelectionTransaction(boolean z, SelectionSpan span, SelectionInfo info) {
        kind = 3;
        flag = z;
        first = span;
        second = info;
    }
}
