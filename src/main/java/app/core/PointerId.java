/*
 * Wraps a long pointer id so that equality, hashing and printing depend only on that value, while
 * the static helpers do the same comparison and formatting on raw longs.
 */
package app.core;

/** Identifies a pointer on the touch screen by its id value. */
public final class PointerId {
    public final long value;

    public PointerId(long j) {
        this.value = j;
    }

    public static String toStringImpl(long j) {
        return "PointerId(value=" + j + ")";
    }

    public static final boolean valuesEqual(long j, long j2) {
        return j == j2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PointerId) {
            return this.value == ((PointerId) obj).value;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.value;
        // Folds the upper 32 bits into the lower ones, as Long.hashCode does; for value 1L << 32
        // the result is 1.
        return (int) (j ^ (j >>> 32));
    }

    @Override
    public final String toString() {
        return toStringImpl(this.value);
    }
}
