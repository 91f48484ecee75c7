/*
 * Immutable value of five longs. Comparing and hashing go through the ColorPalette helpers, so two
 * instances are equal only when all five fields match under colorsEqual.
 */
package app.core;

public final class LongQuintuple {
    public final long first;
    public final long second;
    public final long third;
    public final long fourth;
    public final long fifth;

    public LongQuintuple(long first, long second, long third, long fourth, long fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Fields are compared in order, first to fifth, and the first mismatch returns false.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof LongQuintuple)) {
            return false;
        }
        LongQuintuple that = (LongQuintuple) other;
        if (!ColorPalette.colorsEqual(this.first, that.first)) {
            return false;
        }
        if (!ColorPalette.colorsEqual(this.second, that.second)) {
            return false;
        }
        if (!ColorPalette.colorsEqual(this.third, that.third)) {
            return false;
        }
        if (!ColorPalette.colorsEqual(this.fourth, that.fourth)) {
            return false;
        }
        if (!ColorPalette.colorsEqual(this.fifth, that.fifth)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields the way a 31-multiplier hash does. It starts from colorHash(first) *
        // 31, and each hashCombine call takes the running value, 31 and the next field (second,
        // third, fourth). colorHash(fifth) is then added.
        return ColorPalette.colorHash(this.fifth) + ComposeHelpers2.hashCombine(ComposeHelpers2.hashCombine(ComposeHelpers2.hashCombine(ColorPalette.colorHash(this.first) * 31, 31, this.second), 31, this.third), 31, this.fourth);
    }
}
