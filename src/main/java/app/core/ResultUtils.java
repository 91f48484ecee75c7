/*
 * Static forwarders to Kotlin and Compose library calls, several under more than one name. A few
 * methods compute locally: the TextUnit unit check, a saturating long-to-int conversion, and a
 * LazyRow call with reverseLayout fixed. The two public icon fields are plain static caches that
 * start null; nothing in this class assigns them.
 */
package app.core;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ListKt;
import androidx.compose.material.icons.filled.LiveTvKt;
import androidx.compose.material.icons.filled.PlayArrowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.ScaleFactorKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.util.MathHelpersKt;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

/**
 * Result, text unit, size and icon helpers of the Kotlin and Compose libraries, under the name the
 * decompiled code calls them by. Text units, sizes and scale factors are packed longs.
 */
public class ResultUtils {
    /** Cached Filled.Visibility icon, built by its first user. */
    public static ImageVector visibilityIcon;
    /** Cached Filled.LiveTv icon, built by its first user. */
    public static ImageVector liveTvIcon;

    /**
     * Rethrows the exception of a failed Result and does nothing for a successful value.
     * throwIfFailure and checkResult below do the same.
     */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void throwIfFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void checkResult(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /**
     * This method, every sp overload below and toTextUnit all build a TextUnit in sp from the
     * number given.
     */
    public static long spFromDouble(double value) {
        return TextUnitKt.getSp(value);
    }

    public static long spFromInt(int value) {
        return TextUnitKt.getSp(value);
    }

    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }

    public static long sp(float value) {
        return TextUnitKt.getSp(value);
    }

    public static long toTextUnit(int value) {
        return TextUnitKt.getSp(value);
    }

    /** A font size in sp (its callers pass it as a text size). */
    public static long dp(int value) {
        // Gives the same result as sp(int) for the same number.
        return TextUnitKt.getSp(value);
    }

    /** A text unit from its unit type bits and its value. */
    public static long pack(long unitType, float value) {
        return TextUnitKt.pack(unitType, value);
    }

    public static long textUnit(long unitType, float value) {
        return TextUnitKt.pack(unitType, value);
    }

    /** Text unit arithmetic needs a unit: an unspecified text unit (no type bits) is refused. */
    public static void checkArithmetic(long textUnit) {
        // Only bits 32 to 39 are tested, so a zero type byte throws whatever the value bits hold.
        // For example, a unit of 0x1_0000_0000 passes.
        if ((textUnit & 0xFF00000000L) == 0) {
            throw new IllegalArgumentException("Cannot perform operation for Unspecified type.");
        }
    }

    public static long packSize(float width, float height) {
        return SizeKt.Size(width, height);
    }

    public static long fromInts(int width, int height) {
        // The ints become floats before packing, so 3 by 2 becomes the Size 3.0 by 2.0.
        return SizeKt.Size((float) width, (float) height);
    }

    public static long scaleFactor(float scaleX, float scaleY) {
        // Packed like a Size: scaleX in the high 32 bits, scaleY in the low 32.
        return ScaleFactorKt.ScaleFactor(scaleX, scaleY);
    }

    public static float lerp(float start, float stop, float fraction) {
        // A linear blend: 10, 20 and 0.25 give 12.5. Fractions outside 0 to 1 extrapolate past the
        // ends.
        return MathHelpersKt.lerp(start, stop, fraction);
    }

    public static int toIntSaturated(long value) {
        // Clamps instead of wrapping: 3,000,000,000 gives Integer.MAX_VALUE, where a plain cast
        // would give a negative number.
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        // Values inside the int range pass through unchanged.
        return value < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) value;
    }

    public static <T> void checkBuilderRequirement(Class<T> type, T requirement) {
        // Dagger takes the requirement first. A null requirement throws IllegalStateException that
        // names the type.
        dagger.internal.Preconditions.checkBuilderRequirement(requirement, type);
    }

    public static Painter painter(int id, Composer composer, int changed) {
        // This is composable, so it must run inside composition with the caller's composer; the id
        // is a drawable resource.
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    public static ImageVector listIcon() {
        // The List, PlayArrow and LiveTv icons come straight from the material icon accessors,
        // unlike the two cached fields above.
        return ListKt.getList(Icons.Filled.INSTANCE);
    }

    public static ImageVector playIcon() {
        return PlayArrowKt.getPlayArrow(Icons.Filled.INSTANCE);
    }

    public static ImageVector defaultChannelIcon() {
        return LiveTvKt.getLiveTv(Icons.Filled.INSTANCE);
    }

    /**
     * LazyRow(modifier, state, contentPadding, reverseLayout, horizontalArrangement,
     * verticalAlignment, flingBehavior, userScrollEnabled, content); reverseLayout is always left
     * at its default by the callers.
     */
    public static void lazyRow(Modifier modifier, LazyListState state, PaddingValues contentPadding,
            Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment,
            FlingBehavior flingBehavior, boolean userScrollEnabled, Function1 content, Composer composer,
            int changed, int defaults) {
        // The fourth argument is reverseLayout, passed as false. The composer, changed and
        // defaults go through untouched.
        LazyDslKt.LazyRow(modifier, state, contentPadding, false, horizontalArrangement, verticalAlignment,
                flingBehavior, userScrollEnabled, content, composer, changed, defaults);
    }
}
