/*
 * Works on offsets packed in a long, with the x float's bits in the high 32 bits and the y float's
 * bits in the low 32 bits. The static getters unpack one half, while the arithmetic unpacks both
 * operands and repacks with OffsetKt.Offset. Equality compares raw bits. An instance just boxes
 * one packed long, exposed under three field names, and uses format for its text.
 */
package app.core;

import androidx.compose.ui.geometry.OffsetKt;

/**
 * A boxed Offset (x and y packed into one long, as Compose packs them) and the Offset helpers the
 * decompiled code calls on packed values.
 */
public final class Vectors {
    /**
     * Both halves of the zero offset are the bit pattern of 0.0f, so the packed origin is 0L.
     */
    public static final long ZERO = 0L;
    public static final long Zero = ZERO;
    public static final long zero = ZERO;
    public static final long ORIGIN = ZERO;
    /** Transforms here turn about the origin. */
    public static final long PIVOT = ZERO;
    public static final long UNSPECIFIED = 0x7FC000007FC00000L;
    /** Stability flag of the class (0: stable), read by compiled code before it uses the class. */
    public static final int $stable = 0;

    public final long packedValue;
    public final long packed;
    public final long value;

    public Vectors(long packedValue) {
        this.packedValue = packedValue;
        this.packed = packedValue;
        this.value = packedValue;
    }

    public static float getX(long offset) {
        // The signed shift brings the high half down and the int cast drops the rest, leaving the
        // x bits.
        return Float.intBitsToFloat((int) (offset >> 32));
    }

    public static float x(long offset) {
        return Float.intBitsToFloat((int) (offset >> 32));
    }

    public static float xOf(long offset) {
        return Float.intBitsToFloat((int) (offset >> 32));
    }

    /** The x of the offset (first packed half). */
    public static float firstOf(long offset) {
        return getX(offset);
    }

    /** The x of the offset in pixels. */
    public static float toPixels(long offset) {
        return getX(offset);
    }

    /** The y of the offset (second packed half). */
    public static float secondOf(long offset) {
        return getY(offset);
    }

    /** The y of the offset: offsets on the same line share it. */
    public static float segmentOf(long offset) {
        return getY(offset);
    }

    public static float getY(long offset) {
        // Masking keeps only the low 32 bits, the y half, which the int cast then reinterprets as
        // a float.
        return Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL));
    }

    public static float y(long offset) {
        return Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL));
    }

    public static float yOf(long offset) {
        return Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL));
    }

    public static float fromSize(long offset) {
        return Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL));
    }

    /** copy$default: a set bit in mask keeps that coordinate (1: x, 2: y); no new values are given. */
    public static long copy(int mask, long offset) {
        return offset;
    }

    public static String format(long offset) {
        // Only this exact packed value prints as Offset.Unspecified; any other value is printed by
        // its coordinates.
        if (offset == UNSPECIFIED) {
            return "Offset.Unspecified";
        }
        return "Offset(" + oneDecimal(getX(offset)) + ", " + oneDecimal(getY(offset)) + ")";
    }

    public static boolean areEqual(long a, long b) {
        // Equality is by bits, so coordinates of 0f and -0f differ here even though they compare
        // equal as floats.
        return a == b;
    }

    public static boolean isEqual(long a, long b) {
        return a == b;
    }

    public static long minus(long a, long b) {
        // Subtracts each coordinate: (3, 4) minus (1, 1) gives (2, 3).
        return OffsetKt.Offset(getX(a) - getX(b), getY(a) - getY(b));
    }

    public static boolean equalsPacked(long a, long b) {
        return a == b;
    }

    /** Offset.getDistance: the length of the vector. */
    public static float length(long offset) {
        float x = getX(offset);
        float y = getY(offset);
        // Euclidean norm: (3, 4) gives 5.
        return (float) Math.sqrt(x * x + y * y);
    }

    public static long add(long a, long b) {
        return plus(a, b);
    }

    public static long plus(long a, long b) {
        return OffsetKt.Offset(getX(a) + getX(b), getY(a) + getY(b));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Vectors && ((Vectors) other).packedValue == this.packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public String toString() {
        return format(this.packedValue);
    }

    private static String oneDecimal(float value) {
        // Rounds to one decimal by scaling: 1.26f becomes 12.6, rounds to 13, and divides back to
        // 1.3.
        return String.valueOf(Math.round(value * 10.0f) / 10.0f);
    }
}
