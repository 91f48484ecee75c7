/*
 * Wraps a packed IntSize as an object with value equality and offers static compare and print
 * helpers on raw longs.
 */
package app.core;

/**
 * A boxed IntSize (width in the high 32 bits, height in the low 32, as Compose packs it) and the
 * IntSize helpers the decompiled code calls on packed values.
 */
public final class SizeCompare {
    public final long packedValue;
    public final long packed;
    /**
     * packedValue, packed and value always hold the same long.
     */
    public final long value;

    public SizeCompare(long packedValue) {
        this.packedValue = packedValue;
        this.packed = packedValue;
        this.value = packedValue;
    }

    public static boolean isEqual(long a, long b) {
        return a == b;
    }

    public static boolean areEqual(long a, long b) {
        return a == b;
    }

    public static boolean equal(long a, long b) {
        return a == b;
    }

    /** IntSize.toString: "width x height". */
    public static String asString(long size) {
        // The shift gives the width and the int cast keeps the low half: (1920L << 32) | 1080
        // prints "1920 x 1080".
        return ((int) (size >> 32)) + " x " + ((int) size);
    }

    @Override
    public boolean equals(Object other) {
        // Boxes with equal longs are equal and hash alike, so they work as map keys.
        return other instanceof SizeCompare && ((SizeCompare) other).packedValue == this.packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public String toString() {
        return asString(this.packedValue);
    }
}
