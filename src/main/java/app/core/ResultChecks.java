/*
 * Static forwarders to library helpers for Result failure checks, TextUnit and Size packing,
 * grapheme break lookup, Dagger builder checks and serial descriptor building. Each method passes
 * its arguments on, reorders them where the library's order differs, and returns the library's
 * result unchanged.
 */
package app.core;

import androidx.compose.foundation.text.StringHelpers_androidKt;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

/**
 * Result, text unit, size, text break and descriptor helpers of the Kotlin, Compose, Dagger and
 * serialization libraries, under the name the decompiled code calls them by. Text units and sizes
 * are packed longs.
 */
public final class ResultChecks {
    private ResultChecks() {}

    /**
     * Throws the exception held by a failed Result and returns quietly for any other value.
     */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** A text unit from its unit type bits and its value. */
    public static long pack(long unitType, float value) {
        return TextUnitKt.pack(unitType, value);
    }

    /**
     * Gives the same result as pack, as does packUnit.
     */
    public static long packTextUnit(long unitType, float value) {
        return TextUnitKt.pack(unitType, value);
    }

    public static long packUnit(long unitType, float value) {
        return TextUnitKt.pack(unitType, value);
    }

    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }

    public static long sp(float value) {
        return TextUnitKt.getSp(value);
    }

    public static long packSize(float width, float height) {
        return SizeKt.Size(width, height);
    }

    /**
     * Gives the same result as packSize: width in the high 32 bits, height in the low 32.
     */
    public static long packFloats(float width, float height) {
        return SizeKt.Size(width, height);
    }

    /** Size times ScaleFactor: each dimension times its scale (both pack x high, y low). */
    public static long clampSize(long size, long scaleFactor) {
        // Width comes from the high halves of both longs. For example, a size of 100×50 with a
        // scale of 2×0.5 gives 200×25.
        float width = Float.intBitsToFloat((int) (size >> 32)) * Float.intBitsToFloat((int) (scaleFactor >> 32));
        // The int cast alone keeps the low 32 bits, so no mask is needed.
        float height = Float.intBitsToFloat((int) size) * Float.intBitsToFloat((int) scaleFactor);
        return SizeKt.Size(width, height);
    }

    /** Rounds a text width up to whole pixels. */
    public static int ceilToInt(float value) {
        // Takes the ceiling first, then rounds, so 12.1 gives 13. The float cast makes Math.round
        // return an int.
        return Math.round((float) Math.ceil(value));
    }

    /** Start of the character before the index (a grapheme break). */
    public static int previousBreak(int index, String text) {
        // The library takes the text first and the index second; this wrapper swaps them.
        return StringHelpers_androidKt.findPrecedingBreak(text, index);
    }

    /** End of the character at the index (a grapheme break), or -1 at the end. */
    public static int nextBreak(int index, String text) {
        return StringHelpers_androidKt.findFollowingBreak(text, index);
    }

    public static <T> void checkNotNull(Class<T> type, T requirement) {
        // Dagger's argument order is the reverse of this wrapper's. A null requirement throws
        // IllegalStateException naming the type.
        dagger.internal.Preconditions.checkBuilderRequirement(requirement, type);
    }

    public static SerialDescriptor buildDescriptor(String serialName, SerialKind kind, SerialDescriptor[] typeParameters, Function1 builder) {
        return SerialDescriptorsKt.buildSerialDescriptor(serialName, kind, typeParameters, builder);
    }
}
