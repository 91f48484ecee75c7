/*
 * Forwards layout steps to LayoutInlines and adds a single item to a LazyListScope; the class
 * keeps no state.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Steps of Compose's inline Layout under another name the decompiled code calls them by; see
 * LayoutInlines.
 */
public final class LayoutHelpers {
    private LayoutHelpers() {}

    /**
     * The returned lambda is what invokeMaterializer later runs on the node's updater.
     */
    public static ComposableLambda materializerOf(Modifier modifier) {
        return LayoutInlines.materializerOf(modifier);
    }

    /**
     * Must run while the node is being built and before the materializer, because it applies the
     * hash to the composer's current node.
     */
    public static void updateKeyHash(int keyHash, Composer composer, int appliedKeyHash, Function2 setKeyHash) {
        LayoutInlines.applyKeyHash(keyHash, composer, appliedKeyHash, setKeyHash);
    }

    public static void invokeMaterializer(int changed, Function3 materializer, Object updater, Composer composer,
            int groupKey) {
        LayoutInlines.invokeMaterializer(changed, materializer, updater, composer, groupKey);
    }

    /** A list item with no key or content type. */
    public static void addLazyContent(LazyListScope scope, Function3 content) {
        // The two nulls leave key and content type unset, so the item is keyed by its position in
        // the list.
        scope.item(null, null, content);
    }
}
