/*
 * Visibility check that, each time it is asked, reads the current LazyItemData from the holder and
 * passes it with the stored index to the checker. Because the holder is read on every call, a
 * value set in it later is picked up.
 */
package app.core;

public final class LazyItemVisibility implements VisibilityCheck {

    public final ItemVisibilityChecker checker;

    public final AppHolder entry;

    public final int index;

    public LazyItemVisibility(ItemVisibilityChecker checker, AppHolder list, int i) {
        this.checker = checker;
        this.entry = list;
        this.index = i;
    }

    @Override
    public final boolean isVisible() {
        LazyItemData cachedChannels = (LazyItemData) entry.value;
        int gridColumnCount = index;
        return checker.check(cachedChannels, gridColumnCount);
    }
}
