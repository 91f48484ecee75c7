/*
 * Cross-axis alignment that places content horizontally by delegating to a HorizontalBias, with
 * equality based on that bias.
 */
package app.core;

public final class HorizontalAlignment extends CrossAxisAlignment {
    public final HorizontalBias horizontal;

    public HorizontalAlignment(HorizontalBias horizontalBias) {
        this.horizontal = horizontalBias;
    }

    @Override
    public final int alignCrossAxis(int i, LayoutDirection layoutDirection) {
        // Content size is passed as 0, so the offset places a zero-width point within the
        // available space i for the given layout direction.
        return this.horizontal.align(0, i, layoutDirection);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HorizontalAlignment)) {
            return false;
        }
        return ObjectsUtil.areEqual(this.horizontal, ((HorizontalAlignment) obj).horizontal);
    }

    public final int hashCode() {
        // The hash is the bit pattern of the bias float.
        return Float.floatToIntBits(this.horizontal.bias);
    }

    public final String toString() {
        return "HorizontalCrossAxisAlignment(horizontal=" + this.horizontal + ")";
    }
}
