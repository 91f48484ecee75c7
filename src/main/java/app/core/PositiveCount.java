/*
 * Wraps an int that must be at least 1. The constructor throws IllegalArgumentException for zero
 * or any negative value, and equality depends only on the count.
 */
package app.core;

public final class PositiveCount {
    public final int count;

    public PositiveCount(int count) {
        this.count = count;
        if (count <= 0) {
            throw new IllegalArgumentException(ComposeHelpers.concatStringInt("Provided count ", count, " should be larger than zero").toString());
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof PositiveCount) && count == ((PositiveCount) obj).count;
    }

    @Override
    public final int hashCode() {
        // Negated count, so a count of 3 hashes to -3.
        return -count;
    }
}
