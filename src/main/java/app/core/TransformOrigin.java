package app.core;

/**
 * Value wrapper around a single packed long; equality and hash depend only on that long.
 */
public final class TransformOrigin {
    public static final long CENTER;
    public static final int ZERO;
    /** Stability flag of the class (0: stable), read by compiled code before it uses the class. */
    public static final int STABLE = 0;
    public final long packedValue;

    static {
        ZERO = 0;
        // Both pivot fractions packed into one long: x in the high 32 bits, y in the low 32 bits
        CENTER = (long) Float.floatToRawIntBits(0.5f) << 32 | Float.floatToRawIntBits(0.5f) & 0xffffffffL;
    }

    public TransformOrigin(long packedValue) {
        this.packedValue = packedValue;
    }

    public static String toStringImpl(long j) {
        return "TransformOrigin(packedValue=" + j + ")";
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof TransformOrigin) && this.packedValue == ((TransformOrigin) other).packedValue;
    }

    @Override
    public final int hashCode() {
        long j = this.packedValue;
        // Folds the high and low 32 bits so both packed halves affect the hash.
        return (int) (j ^ (j >>> 32));
    }

    @Override
    public final String toString() {
        return toStringImpl(this.packedValue);
    }
}
