/*
 * Forwards prefix, suffix and blank checks to Kotlin's text functions, with ignoreCase passed
 * through as given.
 */
package app.core;

import kotlin.text.StringsKt;

/**
 * Kotlin text checks (kotlin.text.StringsKt) under the name the decompiled code calls.
 */
public final class StringChecks {
    private StringChecks() {}

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    public static boolean isBlank(String text) {
        return StringsKt.isBlank(text);
    }

    public static boolean isNullOrBlank(String text) {
        // null is tested before isBlank runs, so null counts as blank: null and "  " both give
        // true, while "a" gives false.
        return text == null || StringsKt.isBlank(text);
    }
}
