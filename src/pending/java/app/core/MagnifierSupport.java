/*
 * Holds the semantics key for a magnifier's position in the root, plus a check that the device
 * runs API level 28 or later.
 */
package app.core;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

import android.os.Build;

public abstract class MagnifierSupport {
    public static final SemanticsPropertyKey MAGNIFIER_POSITION_IN_ROOT = new SemanticsPropertyKey("MagnifierPositionInRoot");

    public static boolean isApi28OrLater() {
        return Build.VERSION.SDK_INT >= 28;
    }
}
