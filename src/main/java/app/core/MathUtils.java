/*
 * Static pass-throughs for rounding, interpolation and clamping.
 */
package app.core;

import androidx.compose.ui.util.MathHelpersKt;

import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

/**
 * Number helpers of the Kotlin standard library (kotlin.math, kotlin.ranges) and Compose's linear
 * interpolation, under the name the decompiled code calls them by.
 */
public final class MathUtils {
    private MathUtils() {}

    /** Rounds half up to the nearest int (kotlin.math.roundToInt). */
    public static int roundToInt(float value) {
        // A NaN argument throws IllegalArgumentException, and values beyond the int range
        // saturate.
        return MathKt.roundToInt(value);
    }

    public static float lerp(float start, float stop, float fraction) {
        // fraction is not clamped. lerp(10, 20, 0.25) gives 12.5, and a fraction of 1.5 gives 25.
        return MathHelpersKt.lerp(start, stop, fraction);
    }

    /** The value coerced into [minimum, maximum]. */
    public static long clamp(long value, long minimum, long maximum) {
        // clamp(15, 0, 10) gives 10. A minimum above the maximum throws IllegalArgumentException.
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}
