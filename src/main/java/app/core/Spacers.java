/*
 * Two names for Compose's Spacer; both emit the same node, sized only by modifier.
 */
package app.core;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Compose's Spacer under the names the decompiled code calls.
 */
public final class Spacers {
    private Spacers() {}

    public static void spacer(Modifier modifier, Composer composer, int changed) {
        // composer and changed pass straight through from the calling composable.
        SpacerKt.Spacer(modifier, composer, changed);
    }

    public static void space(Modifier modifier, Composer composer, int changed) {
        SpacerKt.Spacer(modifier, composer, changed);
    }
}
