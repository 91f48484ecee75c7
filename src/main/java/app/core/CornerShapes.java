/*
 * Every shape comes from CornerRadiusDefaults. CIRCLE is built once at class load and shared,
 * while the other two calls ask for a fresh shape each time.
 */
package app.core;

import androidx.compose.foundation.shape.RoundedCornerShape;

/**
 * Foundation's RoundedCornerShape(size) and CircleShape under the names the decompiled screens use;
 * the shapes are made by CornerRadiusDefaults.
 */
public final class CornerShapes {
    /** CircleShape: fifty percent on every corner. */
    public static final RoundedCornerShape CIRCLE = CornerRadiusDefaults.percentRadii();

    private CornerShapes() {}

    /** RoundedCornerShape(radiusDp.dp). */
    public static RoundedCornerShape rounded(float radiusDp) {
        return CornerRadiusDefaults.ofDp(radiusDp);
    }

    /**
     * Makes the same call as rounded, so the two are interchangeable.
     */
    public static RoundedCornerShape withRadius(float radiusDp) {
        return CornerRadiusDefaults.ofDp(radiusDp);
    }
}
