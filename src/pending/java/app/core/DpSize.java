/*
 * Wraps a width and height held as two float bit patterns in one long, width in the upper 32 bits
 * and height in the lower 32, with shared constants for zero and unspecified. The static accessors
 * decode either half from a raw long, and equality, hashing and text all work on the packed bits.
 */
package app.core;

public final class DpSize {
    public static final int $stable;
    public static final long ZERO;
    public static final long UNSPECIFIED;

    public final long packed;

    static {
        $stable = 0;
        float zero = 0;
        ZERO = SeriesLoader.packFloats(zero, zero);
        // Only this exact bit pattern counts as unspecified, since every check compares raw longs;
        // other NaN encodings are not caught.
        UNSPECIFIED = SeriesLoader.packFloats(Float.NaN, Float.NaN);
    }

    public DpSize(long packed) {
        this.packed = packed;
    }

    public static final float widthOf(long v) {
        // Throws for the unspecified value instead of returning NaN; heightOf behaves the same
        // way.
        if (v == UNSPECIFIED) throw new IllegalStateException("DpSize is unspecified");
        else {
            // The shift and int cast keep just the upper 32 bits; e.g. 0x3F80000040000000 gives
            // width 1.0 here and height 2.0 in heightOf.
            int bits = (int)(v >> 32);
            return Float.intBitsToFloat(bits);
            }
    }

    public static final float heightOf(long v) {
        if (v == UNSPECIFIED) throw new IllegalStateException("DpSize is unspecified");
        else {
            // Masking keeps the lower 32 bits, which hold the height.
            int bits = (int)(v & 0xFFFFFFFFL);
            return Float.intBitsToFloat(bits);
            }
    }

    @Override
    public final boolean equals(Object other) {
        boolean same = false;
        if (!(other instanceof DpSize)) {
            return same;
        } else {
            long packed = this.packed;
            // Compares raw bits, so two sizes with identical NaN bits are equal even though NaN
            // never equals NaN as a float.
            same = packed == ((DpSize)other).packed;
            return same;
        }
    }

    @Override
    public final int hashCode() {
        long packed = this.packed;
        return Long.hashCode(packed);
    }

    @Override
    public final String toString() {
        long unspecified = UNSPECIFIED;
        long packed = this.packed;
        String text;
        // The unspecified value prints a fixed label instead of formatting NaN halves.
        if (packed == unspecified) {
            text = "DpSize.Unspecified";
            } else {
                float dimension = Float.intBitsToFloat((int)(packed >> 32));
                String width = DpValue.format(dimension);
                dimension = Float.intBitsToFloat((int)(packed & 0xFFFFFFFFL));
                // Width and height are each formatted by DpValue.format and joined by " x ".
                text = width + " x " + DpValue.format(dimension);
            }

        return text;
    }

}
