/*
 * Vertical alignment given by one bias: -1 places an item at the start of its space, 0 centres it,
 * and 1 places it at the end.
 */
package app.core;

public final class VerticalBias {
    public final float bias;

    public VerticalBias(float bias) {
        this.bias = bias;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VerticalBias)) {
            return false;
        }
        VerticalBias that = (VerticalBias) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // the floatToIntBits hash.
        return Float.compare(this.bias, that.bias) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.bias);
    }

    // Offset of an item of the given size inside the given space
    public final int align(int size, int space) {
        // Example: size 20 in space 100 gives (1 + bias) * 40, so bias -1 gives 0, 0 gives 40 and
        // 1 gives 80; when size exceeds space, the offset is negative.
        return MathUtils.roundToInt((1 + this.bias) * ((space - size) / 2.0f));
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendAndClose(new StringBuilder("Vertical(bias="), this.bias, ')');
    }
}
