/*
 * Reads and compares corner radii kept as one long, without boxing. x and y unpack the two float
 * halves, equals compares the raw bits, and describe prints them using oneDecimal's rounding.
 */
package app.core;

/**
 * A corner radius (Compose's CornerRadius) as a packed long: x in the high 32 bits and y in the
 * low 32 bits, as float bits.
 */
public final class Radius {
    public static final long Zero = 0L;

    private Radius() {}

    public static float x(long radius) {
        return Float.intBitsToFloat((int) (radius >> 32));
    }

    public static float y(long radius) {
        return Float.intBitsToFloat((int) (radius & 0xFFFFFFFFL));
    }

    public static boolean equals(long first, long second) {
        // This is a bitwise comparison, so a NaN radius equals itself while 0.0 and -0.0 differ.
        return first == second;
    }

    /** As CornerRadius prints itself: circular when both radii match, else elliptical, to one decimal. */
    public static String describe(long radius) {
        float x = x(radius);
        float y = y(radius);
        // The comparison is on exact floats, so 4.0 and 4.01 print as elliptical(4.0, 4.0) even
        // though both round to the same text.
        if (x == y) {
            return "CornerRadius.circular(" + oneDecimal(x) + ')';
        }
        return "CornerRadius.elliptical(" + oneDecimal(x) + ", " + oneDecimal(y) + ')';
    }

    private static String oneDecimal(float value) {
        if (Float.isNaN(value)) {
            return "NaN";
        }
        if (Float.isInfinite(value)) {
            return value < 0.0f ? "-Infinity" : "Infinity";
        }
        float shifted = value * 10.0f;
        int whole = (int) shifted;
        // Rounds half up in the tenths. For 2.25: shifted is 22.5, whole is 22 and the fraction is
        // 0.5, so the result is 23 and the text "2.3".
        int rounded = shifted - whole >= 0.5f ? whole + 1 : whole;
        return String.valueOf(rounded / 10.0f);
    }
}
