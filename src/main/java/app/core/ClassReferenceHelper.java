/*
 * Static forwarders to Kotlin reflection and Compose helpers, plus a shared icon field. Four names
 * produce the same packed Offset and two the same packed TextRange.
 */
package app.core;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ReplayKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextRangeKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Library functions called through this holder: Kotlin class references, packed offsets and
 * text ranges, Compose's Spacer and a material icon.
 */
public final class ClassReferenceHelper {
    /** The subtitles icon vector, built on first use by its caller. */
    public static ImageVector subtitlesIcon;

    private ClassReferenceHelper() {
    }

    public static KClass getKotlinClass(Class type) {
        // Returns the KClass for a Java class, and the same Class always gives an equal KClass.
        return Reflection.getOrCreateKotlinClass(type);
    }

    /** Spacer(modifier). */
    public static void spacer(Modifier modifier, Composer composer, int changed) {
        // Spacer draws nothing and takes its size only from modifier.
        SpacerKt.Spacer(modifier, composer, changed);
    }

    /** Offset(x, y), packed. */
    public static long offset(float x, float y) {
        // x's float bits go into the high 32 bits and y's into the low 32 of one long, so the pair
        // is passed without allocating. The next three methods return the same value.
        return OffsetKt.Offset(x, y);
    }

    public static long offsetOf(float x, float y) {
        return OffsetKt.Offset(x, y);
    }

    public static long pack(float x, float y) {
        return OffsetKt.Offset(x, y);
    }

    public static long packTwoFloats(float x, float y) {
        return OffsetKt.Offset(x, y);
    }

    /** TextRange(start, end), packed. */
    public static long textRange(int start, int end) {
        // Both bounds must be non-negative or TextRange throws. start may exceed end, which gives
        // a reversed range, and the two ints are packed into one long.
        return TextRangeKt.TextRange(start, end);
    }

    public static long rangeOf(int start, int end) {
        return TextRangeKt.TextRange(start, end);
    }

    /** Icons.Filled.Replay. */
    public static ImageVector replayIcon() {
        // The material icon builds its vector on first access and caches it, so repeated calls
        // return the same instance.
        return ReplayKt.getReplay(Icons.Filled.INSTANCE);
    }
}
