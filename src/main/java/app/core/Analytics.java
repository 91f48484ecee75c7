/*
 * Static wrappers over kotlin.text functions for Java callers; each one passes its arguments
 * straight through.
 */
package app.core;

import java.util.List;
import kotlin.text.StringsKt;

/**
 * Kotlin's string functions (kotlin.text.StringsKt) under the names the code calls them by.
 */
public final class Analytics {
    private Analytics() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** The first count characters. */
    public static String truncate(int count, String text) {
        // The count comes before the text, the reverse of take. A negative count throws
        // IllegalArgumentException, and a count past the length returns the whole text.
        return StringsKt.take(text, count);
    }

    public static String takeChars(int count, String text) {
        return StringsKt.take(text, count);
    }

    /** All but the first count characters. */
    public static String dropChars(int count, String text) {
        // dropChars(2, "abcdef") gives "cdef". A count past the length gives "", and a negative
        // count throws.
        return StringsKt.drop(text, count);
    }

    public static List split(CharSequence text, String[] delimiters) {
        // ignoreCase is false and limit 0 means no limit, so splitting "a,b" on {","} gives [a,
        // b].
        return StringsKt.split(text, delimiters, false, 0);
    }
}
