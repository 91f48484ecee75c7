/*
 * Three overloads that append a float, boolean or long and then a closing character, and return
 * the builder's full text.
 */
package app.core;

/**
 * Endings of generated toString methods: the last field and the closing character.
 */
public final class StringBuilderUtils {
    private StringBuilderUtils() {}

    public static String appendAndClose(StringBuilder sb, float value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String appendWithSuffix(StringBuilder sb, boolean value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /**
     * A builder holding "Item(id=", with 42L and ')', returns "Item(id=42)".
     */
    public static String appendLongChar(StringBuilder sb, long value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
