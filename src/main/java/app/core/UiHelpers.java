/*
 * Static wrappers that let Java callers reach Kotlin and Compose helpers directly. The methods
 * keep no state, and only createEdgeEffect branches, on the platform version.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.widget.EdgeEffect;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.CheckCircleKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

/**
 * Compose and Kotlin helpers under the name the decompiled code calls: the modifier materializer
 * of a layout node, rounding and coercion, the overscroll edge effect, string resources and two
 * material icons.
 */
public final class UiHelpers {
    private UiHelpers() {}

    /**
     * Returns the function that applies modifier to a layout node during composition; the cast
     * through Object only retypes it for callers that hold a ComposableLambda.
     */
    public static ComposableLambda materializerOf(Modifier modifier) {
        return (ComposableLambda) (Object) LayoutKt.materializerOf(modifier);
    }

    /**
     * Ties round toward positive infinity, so 2.5f gives 3 and -2.5f gives -2. Values beyond the
     * Int range clamp to Int.MAX_VALUE or Int.MIN_VALUE, and NaN throws IllegalArgumentException.
     */
    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    public static int roundToIntPixels(float value) {
        return MathKt.roundToInt(value);
    }

    /**
     * Clamps to min..max inclusive: 15 with 0..10 gives 10 and -3 gives 0. If min is greater than
     * max, the call throws IllegalArgumentException.
     */
    public static int coerceIn(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** The overscroll edge effect, as EdgeEffectCompat.create makes it. */
    public static EdgeEffect createEdgeEffect(Context context) {
        // The two-argument constructor exists only from API 31, so older devices need the
        // one-argument form or the call would fail with NoSuchMethodError.
        return Build.VERSION.SDK_INT >= 31 ? new EdgeEffect(context, null) : new EdgeEffect(context);
    }

    /**
     * Reads the resource through the current composer, so this has to be called during
     * composition.
     */
    public static String resolveString(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static ImageVector backArrowIcon() {
        return ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE);
    }

    /** The marker of the selected entry. */
    public static ImageVector selectedIcon() {
        return CheckCircleKt.getCheckCircle(Icons.Filled.INSTANCE);
    }
}
