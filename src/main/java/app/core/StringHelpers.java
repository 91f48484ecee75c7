/*
 * Static steps for building hash codes and closing toString text, plus Kotlin's padStart and
 * isBlank.
 */
package app.core;

import kotlin.text.StringsKt;

/**
 * Steps of generated hashCode and toString methods, and Kotlin text helpers, under the name the
 * decompiled code calls.
 */
public final class StringHelpers {
    private StringHelpers() {}

    /** One hashCode step: adds the string's hash, then multiplies for the next field. */
    public static int addHash(int hash, int multiplier, String value) {
        // With hash 0, multiplier 31 and "a" (hash code 97), the result is 3007. A null value
        // throws NullPointerException, and overflow wraps as in Java int arithmetic.
        return (hash + value.hashCode()) * multiplier;
    }

    /** Appends the last field and the closing character of a toString. */
    public static String finish(StringBuilder sb, String value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /** Pads with spaces, as padStart's default. */
    public static String padStart(int length, String text) {
        // padStart(5, "42") gives "   42"; text already that long or longer comes back unchanged.
        return StringsKt.padStart(text, length, ' ');
    }

    public static boolean isBlank(String text) {
        return StringsKt.isBlank(text);
    }
}
