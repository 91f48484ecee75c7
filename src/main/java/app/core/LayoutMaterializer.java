/*
 * Exposes the two materializer lookups of LayoutInlines under this class; each returns a lambda
 * that applies a modifier to a layout node.
 */
package app.core;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

/**
 * The materializer of a layout's modifier (LayoutKt.materializerOf) under the name the decompiled
 * code calls it by.
 */
public final class LayoutMaterializer {
    private LayoutMaterializer() {}

    public static ComposableLambda materializerOf(Modifier modifier) {
        return LayoutInlines.materializerOf(modifier);
    }

    public static ComposableLambda modifierMaterializerOf(Modifier modifier) {
        return LayoutInlines.modifierMaterializerOf(modifier);
    }
}
