/*
 * Adapts a ListState to VisibleItemsState by reading its current layout info for counts and
 * visible indices, and forwards invalidation to the state's remeasurement object.
 */
package app.core;

import java.util.Collection;
import java.util.List;

public final class ListScrollState implements VisibleItemsState {
    public final ListState owner;

    public ListScrollState(ListState owner) {
        this.owner = owner;
    }

    @Override
    public void onInvalidate() {
        // With no remeasurement object set, invalidation does nothing; otherwise it calls b() on
        // it.
        Marker7 marker7 = this.owner.remeasurement;
        if (marker7 != null) {
            ((androidx.compose.ui.node.o) marker7).b();
        }
    }

    @Override
    public int getItemCount() {
        return this.owner.getLayoutInfo().totalItemsCount;
    }

    @Override
    public boolean hasItems() {
        return !((Collection) this.owner.getLayoutInfo().visibleItemsInfo).isEmpty();
    }

    @Override
    public int getFirstVisible() {
        // Clamps a negative first-visible index to 0.
        return Math.max(0, this.owner.getFirstVisibleItemIndex());
    }

    @Override
    public int getLastVisible() {
        // Reads the last visible item, so it needs a non-empty visible list, and caps its index at
        // itemCount - 1; with 10 items and a last index of 12 it returns 9.
        return Math.min(getItemCount() - 1, ((ListItemInfo) CollectionUtils.last((List) this.owner.getLayoutInfo().visibleItemsInfo)).index);
    }
}
