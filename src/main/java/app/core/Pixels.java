/*
 * Reads a size packed into one long as two float bit patterns, with the width high and the height
 * low, and boxes the long when an object is needed. Every width or height accessor, and so
 * minDimension, isEmpty, toPx and fromSize, ends in getWidth or getHeight. Those two throw on the
 * unspecified marker. toString checks for the marker first and prints a name for it instead of
 * decoding it.
 */
package app.core;

/**
 * A size in pixels (Compose's geometry Size): width in the high 32 bits and height in the low 32
 * bits, as float bits. Boxes the packed value where it is stored as an object.
 */
public final class Pixels {
    public static final int STABILITY = 0;
    public static final int DEFAULT = 0;
    public static final long ZERO = 0L;
    public static final long Zero = ZERO;
    /** NaN in both halves marks an unspecified size. */
    public static final long UNSPECIFIED = 0x7FC000007FC00000L;

    public final long packedValue;

    public Pixels(long packedValue) {
        this.packedValue = packedValue;
    }

    public final long getPacked() {
        return this.packedValue;
    }

    public static float getWidth(long size) {
        // Only this exact bit pattern throws; any other pair of bit patterns is decoded as it is.
        if (size == UNSPECIFIED) {
            throw new IllegalStateException("Size is unspecified");
        }
        // The high 32 bits are reinterpreted as float bits, not converted as a number, so a width
        // of 1.0 is stored as 0x3F800000.
        return Float.intBitsToFloat((int) (size >> 32));
    }

    public static float getHeight(long size) {
        if (size == UNSPECIFIED) {
            throw new IllegalStateException("Size is unspecified");
        }
        return Float.intBitsToFloat((int) (size & 0xFFFFFFFFL));
    }

    public static float width(long size) {
        return getWidth(size);
    }

    public static float height(long size) {
        return getHeight(size);
    }

    public static float widthOf(long size) {
        return getWidth(size);
    }

    public static float heightOf(long size) {
        return getHeight(size);
    }

    /** The width, as the x of the right edge of a size drawn from the origin. */
    public static float toPx(long size) {
        return getWidth(size);
    }

    public static float fromSize(long size) {
        return getWidth(size);
    }

    public static float minDimension(long size) {
        // abs makes a negative side count by its size, so width -5 with height 3 gives 3.
        return Math.min(Math.abs(getWidth(size)), Math.abs(getHeight(size)));
    }

    /** A size is empty when either side is zero or less. */
    public static boolean isEmpty(long size) {
        // Width 0 with height 10 is empty; width 1 with height 1 is not.
        return getWidth(size) <= 0.0f || getHeight(size) <= 0.0f;
    }

    public static boolean sameSize(long first, long second) {
        // Compares bit patterns, not float values, so widths of 0.0 and -0.0 differ, while two
        // UNSPECIFIED values are equal.
        return first == second;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof Pixels && ((Pixels) other).packedValue == this.packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        if (this.packedValue == UNSPECIFIED) {
            return "Size.Unspecified";
        }
        return "Size(" + getWidth(this.packedValue) + ", " + getHeight(this.packedValue) + ")";
    }
}
