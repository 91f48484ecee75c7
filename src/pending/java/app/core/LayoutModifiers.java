/*
 * Builds one modifier when the class loads. On API level 31 and above it chains two layout
 * modifiers taken from shared singletons; on older versions it stays the empty modifier.
 */
package app.core;

import android.os.Build;

import androidx.compose.ui.Modifier;

public abstract class LayoutModifiers {
    public static final Modifier placementModifier;

    static {
        int i = Build.VERSION.SDK_INT;
        Modifier contextCombiner = SpacingTokens.EMPTY;
        if (i >= 31) {
            // The left-anchor layout is applied to the empty modifier first, and the right-anchor
            // layout is chained after it.
            contextCombiner = androidx.compose.ui.layout.LayoutModifierKt.layout(androidx.compose.ui.layout.LayoutModifierKt.layout(contextCombiner, ComposeSingletons.leftAnchorPosition), ComposeSingletons.rightAnchorPosition);
        }
        placementModifier = contextCombiner;
    }
}
