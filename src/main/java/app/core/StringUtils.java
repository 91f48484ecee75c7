/*
 * Forwards to Kotlin's text functions under many names, several of which duplicate one another.
 * Only the indexOf overloads decide anything themselves, by fixing the defaults Kotlin would fill
 * in. Most methods take the text first; take, truncateTag, logBody, padStart and padNumber take
 * the count first.
 */
package app.core;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Kotlin text helpers (kotlin.text.StringsKt) under the names the decompiled code calls. Where a
 * call carries a default mask (indexOf, indexOfChar), the masked parameters take Kotlin's defaults.
 */
public final class StringUtils {
    private StringUtils() {}

    public static boolean isBlank(String text) {
        return StringsKt.isBlank(text);
    }

    public static boolean isBlankText(String text) {
        return StringsKt.isBlank(text);
    }

    public static boolean isEmpty(String text) {
        // Calls length() directly, so null throws NullPointerException; isNullOrEmpty accepts null
        // and answers true.
        return text.length() == 0;
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean contains(String text, String other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean containsText(String text, String other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static CharSequence trim(String text) {
        // Returns a CharSequence without leading and trailing whitespace; callers that need a
        // String must call toString.
        return StringsKt.trim((CharSequence) text);
    }

    public static CharSequence trimText(String text) {
        return StringsKt.trim((CharSequence) text);
    }

    public static String trimEnd(String text, char c) {
        // Removes every trailing copy of c, not just one: ("a//", '/') gives "a".
        return StringsKt.trimEnd(text, new char[]{c});
    }

    public static String removeTrailing(String text, char c) {
        return StringsKt.trimEnd(text, new char[]{c});
    }

    public static String removePrefix(String text, String prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    /** indexOf$default: bit 2 of mask leaves startIndex at 0; ignoreCase stays false. */
    public static int indexOf(String text, char c, int startIndex, int mask) {
        // indexOf("a,b", ',', 5, 2) searches from 0 and gives 1; with mask 0 the search starts at
        // 5 and gives -1.
        return StringsKt.indexOf(text, c, (mask & 2) != 0 ? 0 : startIndex, false);
    }

    public static int indexOfChar(String text, char c, int startIndex, int mask) {
        return indexOf(text, c, startIndex, mask);
    }

    /** indexOf$default for a string, with startIndex and ignoreCase masked to their defaults. */
    public static int indexOf(String text, int mask, String other) {
        // mask is never read: the search always starts at 0 and is case-sensitive.
        return StringsKt.indexOf(text, other, 0, false);
    }

    public static boolean endsWith(String text, char c) {
        return StringsKt.endsWith(text, c, false);
    }

    public static boolean equalsIgnoreCase(String a, String b, boolean ignoreCase) {
        // Compares case-insensitively only when ignoreCase is true; two nulls count as equal.
        return StringsKt.equals(a, b, ignoreCase);
    }

    public static String take(int n, String text) {
        // take, truncateTag and logBody keep the first n characters. Shorter text comes back
        // whole, and a negative n throws IllegalArgumentException.
        return StringsKt.take(text, n);
    }

    public static String truncateTag(int n, String text) {
        return StringsKt.take(text, n);
    }

    public static String logBody(int n, String text) {
        return StringsKt.take(text, n);
    }

    public static String substringAfterLast(String text, char delimiter, String missing) {
        // Returns what follows the last delimiter, or missing when there is none: ("a/b/c", '/',
        // "") gives "c".
        return StringsKt.substringAfterLast(text, delimiter, missing);
    }

    public static String beforeChar(String text, char delimiter) {
        // Passing text as the fallback means a missing delimiter yields the whole text: ("abc",
        // ':') gives "abc".
        return StringsKt.substringBefore(text, delimiter, text);
    }

    public static List<String> split(String text, String[] delimiters) {
        // A limit of 0 puts no cap on the number of pieces, and matching is case-sensitive.
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    /** Pads with spaces, as padStart's default. */
    public static String padStart(int length, String text) {
        return StringsKt.padStart(text, length, ' ');
    }

    /** Pads a number with zeros, as in S01E03. */
    public static String padNumber(int length, String text) {
        // padNumber(2, "3") gives "03"; text already that long or longer comes back unchanged.
        return StringsKt.padStart(text, length, '0');
    }
}
