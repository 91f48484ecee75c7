package app.core;

/**
 * TextRange helpers on packed values (start in the high 32 bits, end in the low 32), as Compose
 * packs a TextRange.
 */
public final class TextRangeUtils {
    /** TextRange.Zero. */
    public static final long zero = 0L;
    public static final int DEFAULT = 0;

    private TextRangeUtils() {}

    private static int startOf(long range) {
        return (int) (range >> 32);
    }

    private static int endOf(long range) {
        return (int) range;
    }

    /** TextRange.collapsed: nothing is selected. */
    public static boolean isUnspecified(long range) {
        return startOf(range) == endOf(range);
    }

    /** TextRange.min. */
    public static int start(long range) {
        return Math.min(startOf(range), endOf(range));
    }

    /** TextRange.max. */
    public static int end(long range) {
        return Math.max(startOf(range), endOf(range));
    }
}
