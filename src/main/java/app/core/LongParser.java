/*
 * Static pass-throughs to Kotlin string functions. They let Java callers compare, prefix-match,
 * replace, repeat and parse text without extension syntax.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * String helpers of the Kotlin standard library (kotlin.text) under the name the decompiled code
 * calls them by.
 */
public final class LongParser {
    private LongParser() {}

    /**
     * Null-safe: two nulls are equal, and a null is unequal to any string.
     */
    public static boolean areEqual(String first, String second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Equality ignoring case. */
    public static boolean matches(String first, String second) {
        // Null-safe in the same way as areEqual.
        return StringsKt.equals(first, second, true);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    /**
     * The count comes first here. A negative count throws IllegalArgumentException.
     */
    public static String repeat(int count, String text) {
        return StringsKt.repeat(text, count);
    }

    /**
     * Returns null for text that is not a decimal int or that overflows it. For example, "42"
     * gives 42, while "4x" and "2147483648" give null.
     */
    public static Integer parseIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    /**
     * Gives the same result as parseIntOrNull, as does toNumberOrNull.
     */
    public static Integer parseInteger(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Integer toNumberOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Long toLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
