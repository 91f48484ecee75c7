package app.core;

import java.util.Collection;
import java.util.List;
import androidx.compose.foundation.lazy.grid.LazyGridState;

/**
 * Exposes a {@link CategoryTracker} through the {@link ListState} interface.
 */
public final class ListStateAdapter implements ListState {
    public final LazyGridState categoryAdapter;

    public ListStateAdapter(LazyGridState categoryAdapter) {
        this.categoryAdapter = categoryAdapter;
    }

    /**
     * Triggers the tracker's remeasurement, if one is set.
     */
    @Override
    public final void detach() {
        // Nothing happens when the tracker has no remeasurement set.
        Marker7 coroutine = categoryAdapter.remeasurement;
        if (coroutine != null) {
            ((androidx.compose.ui.node.o) coroutine).b();
        }
    }

    /**
     * Check if the current item list is not empty.
     * @return true if the list is not empty, false otherwise
     */
    @Override
    public final boolean isNotEmpty() {
        // Reads the current layout result snapshot, so the answer can change between calls.
        return !((Collection<?>)((WrappedLayoutResult)categoryAdapter.layoutInfoState.getValue()).items).isEmpty();
    }

    /**
     * @return the tracker's first visible index
     */
    @Override
    public final int getOffset() {
        return categoryAdapter.getFirstVisibleItemIndex();
    }

    /**
     * @return the count held by the current layout result
     */
    @Override
    public final int getSize() {
        // Returns the layout result's spacing field rather than an item count.
        return ((WrappedLayoutResult)categoryAdapter.layoutInfoState.getValue()).spacing;
    }

    /**
     * @return the index of the last item in the current layout result
     */
    @Override
    public final int getFirstValue() {
        // The last laid-out item is used despite the method name; an empty item list is not
        // guarded here.
        List categories = (List)((WrappedLayoutResult)categoryAdapter.layoutInfoState.getValue()).items;
        CategoryItem firstCategory = (CategoryItem) CollectionUtils.last(categories);
        return firstCategory.index;
    }
}
