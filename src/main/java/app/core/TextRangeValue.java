package app.core;

/**
 * A boxed TextRange (Compose's text selection range: start in the high 32 bits, end in the low 32
 * bits of one long), where the range is stored or compared as an object.
 */
public final class TextRangeValue {
    /** Stability flag of the class (0: stable), read by compiled code before it uses the class. */
    public static final int DEFAULT_ID = 0;

    public final long packedValue;

    public TextRangeValue(long packedValue) {
        this.packedValue = packedValue;
    }

    /** TextRange.collapsed: start equals end, so nothing is selected. */
    public static boolean isCollapsed(long range) {
        return (int) (range >> 32) == (int) range;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextRangeValue && ((TextRangeValue) other).packedValue == this.packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public String toString() {
        return "TextRange(" + (int) (packedValue >> 32) + ", " + (int) packedValue + ")";
    }
}
