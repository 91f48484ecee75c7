/*
 * Holder of Material icon vectors: two static fields that callers fill on first use, and a getter
 * for the Key icon.
 */
package app.core;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.KeyKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Material icons under the names the decompiled screens use: the lazily built Filled.StarBorder
 * and Filled.SmartDisplay vectors (cached here on first use, as the icons library caches them) and
 * Icons.Filled.Key.
 */
public final class BoundsUtils {
    /** Filled.StarBorder, built on first use. */
    public static ImageVector cachedVectorA;

    /** Filled.SmartDisplay, built on first use. */
    public static ImageVector smartDisplayIcon;

    private BoundsUtils() {
    }

    /** Icons.Filled.Key. */
    public static ImageVector keyIcon() {
        // Delegates to the library's Icons.Filled.Key extension, which builds the vector on first
        // use.
        return KeyKt.getKey(Icons.Filled.INSTANCE);
    }
}
