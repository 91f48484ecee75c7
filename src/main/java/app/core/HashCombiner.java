/*
 * Static helpers for the bodies of hashCode and toString and for closing Compose layout groups.
 * The hash helpers add a field's hash to the running value and then multiply. The text helpers
 * append a value and one closing character, then return the whole builder as a String. The methods
 * in each group are exact duplicates under different names.
 */
package app.core;

import java.util.List;

import androidx.compose.runtime.Composer;

/**
 * Shared pieces of data-class hashCode and toString bodies that the compiler pulled out into one
 * class: fold a field's hash into a running hash, or append a field and a closing character.
 */
public final class HashCombiner {
    private HashCombiner() {}

    /** (hash + value.hashCode()) * multiplier. */
    public static int stringHash(int hash, int multiplier, String value) {
        // For example, hash 7, multiplier 31 and value "ab" (hashCode 3105) give (3105 + 7) * 31 =
        // 96472. Int overflow wraps silently, and a null value throws NullPointerException.
        return (value.hashCode() + hash) * multiplier;
    }

    /** (hash + value.hashCode()) * multiplier. */
    public static int combine(int hash, int multiplier, String value) {
        return (value.hashCode() + hash) * multiplier;
    }

    /** (hash + list.hashCode()) * multiplier. */
    public static int listHash(List list, int hash, int multiplier) {
        return (list.hashCode() + hash) * multiplier;
    }

    /** (hash + list.hashCode()) * multiplier. */
    public static int hashWith(List list, int hash, int multiplier) {
        return (list.hashCode() + hash) * multiplier;
    }

    /** Appends the value and the closing character and returns the text. */
    public static String appendAndClose(StringBuilder builder, Object value, char close) {
        // StringBuilder.append(Object) writes "null" for a null value, and the builder still holds
        // the appended text after the call.
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }

    /** Appends the value and the closing character and returns the text. */
    public static String appendWithChar(StringBuilder builder, Object value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }

    /** Appends the value and the closing character and returns the text. */
    public static String combine(StringBuilder builder, Object value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }

    /** Closes a layout's content group, node and layout groups; tells whether a trace is open. */
    public static boolean closeGroups(Composer composer) {
        return LayoutInlines.endContentAndCheckTrace(composer);
    }

    /** Closes a layout's content group, node and layout groups; tells whether a trace is open. */
    public static boolean endGroupsAndIsTracing(Composer composer) {
        return LayoutInlines.endContentAndCheckTrace(composer);
    }
}
