/*
 * Builds one spring spec per call with fixed damping and stiffness; only the threshold varies.
 */
package app.core;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.SpringSpec;

/**
 * The spring that Compose's enter and exit transitions and size changes use by default: no bounce,
 * medium-low stiffness, and the value type's visibility threshold when one is given. The mask is
 * the library call's default-arguments mask (bit 4 leaves out the threshold).
 */
public final class MotionSpecs {
    /** Spring.StiffnessMediumLow. */
    public static final float STIFFNESS_MEDIUM_LOW = 400.0f;

    private MotionSpecs() {}

    public static <T> SpringSpec<T> create(int mask, T visibilityThreshold) {
        // Only bit 4 is tested. Mask 4 or 6 passes null and keeps the library's default threshold,
        // while mask 0 or 2 passes the given one.
        return AnimationSpecKt.spring(1.0f, STIFFNESS_MEDIUM_LOW, (mask & 4) != 0 ? null : visibilityThreshold);
    }
}
