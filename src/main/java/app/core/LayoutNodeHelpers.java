/*
 * Forwards the node-update, key-hash and content-start steps of a layout to LayoutInlines, in the
 * order a layout uses them: initNode, then updateKeyHash, then emitContent.
 */
package app.core;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Steps of Compose's inline Layout under another name the decompiled code calls them by; see
 * LayoutInlines.
 */
public final class LayoutNodeHelpers {
    private LayoutNodeHelpers() {}

    public static Composer initNode(Composer composer, Object measurePolicy, Function2 setMeasurePolicy, Object locals,
            Function2 setLocals) {
        // Returns the same composer it was given, after setting first the measure policy and then
        // the locals.
        return LayoutInlines.updateNode(composer, measurePolicy, setMeasurePolicy, locals, setLocals);
    }

    public static void updateKeyHash(int keyHash, Composer composer, int appliedKeyHash, Function2 setKeyHash) {
        LayoutInlines.applyKeyHash(keyHash, composer, appliedKeyHash, setKeyHash);
    }

    public static void emitContent(Composer composer, Function3 materializer, Composer contentComposer, Object changed,
            int groupKey) {
        // The group opened here must later be closed by LayoutInlines.endContent, or the
        // composer's groups stay unbalanced.
        LayoutInlines.startContent(composer, materializer, contentComposer, changed, groupKey);
    }
}
