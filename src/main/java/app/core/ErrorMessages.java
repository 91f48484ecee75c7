/*
 * Static helpers for data-class hashCode and toString bodies and for error texts. The hash helpers
 * fold one field into a running hash. The string helpers finish a toString in the caller's
 * StringBuilder, and the error helpers join a text with a throwable's message. Several names
 * compute the same thing, so callers may use any of them interchangeably.
 */
package app.core;

import java.util.List;

import androidx.compose.runtime.Composer;

/**
 * Shared pieces of data-class hashCode and toString bodies and of error texts that the compiler
 * pulled out into one class.
 */
public final class ErrorMessages {
    private ErrorMessages() {}

    /** (hash + value.hashCode()) * multiplier. */
    public static int combineHash(int hash, int multiplier, String value) {
        // combineHash(7, 31, "a") gives (97 + 7) × 31 = 3224, because "a".hashCode() is 97. An
        // overflowing product wraps around silently, and a null value throws NullPointerException.
        return (value.hashCode() + hash) * multiplier;
    }

    /** (hash + list.hashCode()) * multiplier. */
    public static int combineHash(List list, int hash, int multiplier) {
        // The same fold for lists; a List's hashCode depends on its elements in order, so equal
        // lists give equal results.
        return (list.hashCode() + hash) * multiplier;
    }

    /** (hash + value.hashCode()) * multiplier. */
    public static int combine(int hash, int multiplier, String value) {
        return (value.hashCode() + hash) * multiplier;
    }

    /** (hash + value.hashCode()) * multiplier. */
    public static int addHash(int hash, int multiplier, String value) {
        return (value.hashCode() + hash) * multiplier;
    }

    /** (hash + value.hashCode()) * multiplier. */
    public static int addStringHash(int hash, int multiplier, String value) {
        return (value.hashCode() + hash) * multiplier;
    }

    /** (hash + value.hashCode()) * multiplier. */
    public static int mixStringHash(int hash, int multiplier, String value) {
        return (value.hashCode() + hash) * multiplier;
    }

    /** (hash + list.hashCode()) * multiplier. */
    public static int addListHash(List list, int hash, int multiplier) {
        return (list.hashCode() + hash) * multiplier;
    }

    /** (hash + list.hashCode()) * multiplier. */
    public static int mixListHash(List list, int hash, int multiplier) {
        return (list.hashCode() + hash) * multiplier;
    }

    /** Appends the value and the closing character and returns the text. */
    public static String appendAndClose(StringBuilder builder, Object value, char close) {
        // The builder is changed in place, so the caller's builder also ends with the appended
        // text. With "A(x=" already in it, value 5 and ')', the result is "A(x=5)".
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }

    /** Appends the value and the closing character and returns the text. */
    public static String buildString(StringBuilder builder, Object value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }

    /** The prefix followed by the throwable's message ("null" when it has none). */
    public static String describe(Throwable throwable, String prefix) {
        // With prefix "Failed: " and message "timeout", the result is "Failed: timeout".
        return prefix + throwable.getMessage();
    }

    /** Appends the throwable's message to the builder and returns the text. */
    public static String withMessage(Throwable throwable, StringBuilder builder) {
        // Like appendAndClose, this changes the caller's builder in place.
        builder.append(throwable.getMessage());
        return builder.toString();
    }

    /** Closes a layout's content group, node and layout groups; tells whether a trace is open. */
    public static boolean isTracing(Composer composer) {
        // The answer and the group ends both come from LayoutInlines.endContentAndCheckTrace, so
        // call this only where those groups really close.
        return LayoutInlines.endContentAndCheckTrace(composer);
    }
}
