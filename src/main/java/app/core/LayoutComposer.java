/*
 * Forwards two layout steps to LayoutInlines without changing their arguments.
 */
package app.core;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Steps of Compose's inline Layout under another name the decompiled code calls them by; see
 * LayoutInlines.
 */
public final class LayoutComposer {
    private LayoutComposer() {}

    /**
     * Remembers keyHash and applies appliedKeyHash to the node through setKeyHash; both happen on
     * every call, unlike the guarded set.
     */
    public static void updateCompositeKeyHash(int keyHash, Composer composer, int appliedKeyHash,
            Function2 setKeyHash) {
        LayoutInlines.applyKeyHash(keyHash, composer, appliedKeyHash, setKeyHash);
    }

    /**
     * Invokes the materializer with the changed flags boxed, then opens the replaceable content
     * group keyed by groupKey.
     */
    public static void invokeMaterializer(int changed, Function3 materializer, Object updater, Composer composer,
            int groupKey) {
        LayoutInlines.invokeMaterializer(changed, materializer, updater, composer, groupKey);
    }
}
