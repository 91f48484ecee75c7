/*
 * Forwards the materializer lookup and the closing of groups to LayoutInlines, and builds a row
 * weight modifier.
 */
package app.core;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

/**
 * Steps of Compose's inline Layout and a row weight, under another name the decompiled code calls
 * them by; see LayoutInlines.
 */
public final class LayoutUtil {
    private LayoutUtil() {}

    public static ComposableLambda materializer(Modifier modifier) {
        return LayoutInlines.materializerOf(modifier);
    }

    /** Closes the content group, the node and the two layout groups around it. */
    public static void closeNodeGroups(Composer composer) {
        // Must follow the matching content start, or the composer's groups no longer balance.
        LayoutInlines.endContent(composer);
    }

    /** RowScope.weight with fill. */
    public static Modifier weight(Modifier modifier, float weight) {
        // With fill set to true the child takes its whole share; for example, weights 1 and 2
        // split the free width into one third and two thirds.
        return RowScopeInstance.INSTANCE.weight(modifier, weight, true);
    }
}
