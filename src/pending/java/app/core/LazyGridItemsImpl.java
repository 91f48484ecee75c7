/*
 * Lazy grid item provider that answers count, key, content type and index queries from the
 * interval content and a key-to-index map, and composes each item inside a pinnable wrapper. Item
 * opens a restart group and passes the item's composable lambda and the state's pinned items to
 * ComposeSupport.pinnableItem. It then registers a lambda so the item can later be recomposed on
 * its own with the same index, key and flags. Two providers are equal when their interval content
 * is equal; the state and key map do not count, and hashCode matches that rule.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.lazy.grid.LazyGridItemProvider;

public final class LazyGridItemsImpl implements LazyGridItemProvider {
    public final CategoryTracker state;
    public final ComposableBuilder intervalContent;
    public final LazyKeyIndexMap keyIndexMap;

    public LazyGridItemsImpl(CategoryTracker state, ComposableBuilder intervalContent, LazyKeyIndexMap keyIndexMap) {
        this.state = state;
        this.intervalContent = intervalContent;
        this.keyIndexMap = keyIndexMap;
    }

    @Override
    public final Object getContentType(int index) {
        return intervalContent.getContentType(index);
    }

    @Override
    public final int getItemCount() {
        return intervalContent.getIntervals().size;
    }

    @Override
    public final void Item(int index, Object key, Composer composer, int changed) {
        Composer restartComposer = composer.startRestartGroup(1493551140);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1493551140, changed, -1, "androidx.compose.foundation.lazy.grid.LazyGridItemProviderImpl.Item (LazyGridItemProvider.kt:74)");
        }
        // changed << 3 & 0x70 shifts the caller's flags left three bits and keeps bits 4 to 6,
        // then 0xe08 is added. For example, changed = 6 becomes 48, and 48 | 0xe08 = 0xe38.
        ComposeSupport.pinnableItem(key, index, this.state.pinnedItems, ComposableLambdaKt.composableLambda(restartComposer, 726189336, true, new IndexedLambda(index, 5, this)), restartComposer, changed << 3 & 0x70 | 0xe08);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        // endRestartGroup returns null when the group read no state that could trigger a
        // recomposition, and then there is nothing to register.
        if (scope != null) {
            scope.updateScope(new ItemRecomposeLambda(this, index, key, changed, 0));
        }
    }

    @Override
    public final boolean equals(Object o2) {
        if (this == o2) {
            return true;
        }
        if (!(o2 instanceof LazyGridItemsImpl)) {
            return false;
        }
        LazyGridItemsImpl other = (LazyGridItemsImpl) o2;
        Object k = other.intervalContent;
        return ObjectsUtil.areEqual(intervalContent, k);
    }

    @Override
    public final int hashCode() {
        return intervalContent.hashCode();
    }

    @Override
    public final Object getKey(int index) {
        Object k = keyIndexMap.getKey(index);
        // When the map holds no key for this index, the key comes from the interval content
        // instead.
        if (k == null) {
            return intervalContent.getKey(index);
        }
        return k;
    }

    @Override
    public final int indexOf(Object key) {
        return keyIndexMap.getIndex(key);
    }
}
