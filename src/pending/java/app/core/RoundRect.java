/*
 * Immutable rounded rectangle made of four float edges and four corner radii, each radius held as
 * a long and read through Radius.x and Radius.y. Equality and hashing cover all eight fields, and
 * toString picks the shortest of three formats that still describes every corner.
 */
package app.core;

/**
 * A rounded rectangle is a rectangular bounding box with rounded
 * or elliptical corners.
 */
public final class RoundRect {
    static {
        // Runs once when the class loads, passing Radius.Zero's x and y to ButtonTheme.validate.
        long zero = Radius.Zero;
        ButtonTheme.validate(Radius.x(zero), Radius.y(zero));
    }

    public RoundRect(float left, float top, float right, float bottom, long topLeftRadius, long topRightRadius,
            long bottomRightRadius, long bottomLeftRadius) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomRightRadius = bottomRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
    }


    public final float left;


    public final float top;


    public final float right;


    public final float bottom;


    /**
     * Radius values are opaque longs: they are compared with Radius.equals and read only through
     * Radius.x and Radius.y.
     */
    public final long topLeftRadius;


    public final long topRightRadius;


    public final long bottomRightRadius;


    public final long bottomLeftRadius;


    /**
     * Edge order is not checked, so right below left gives a negative width: left 10 and right 4
     * yield -6.
     */
    public final float getWidth() {
        return right - left;
    }


    public final float getHeight() {
        return bottom - top;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RoundRect)) {
            return false;
        }
        RoundRect that = (RoundRect) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
        // which keeps equals consistent with the bit-based hashCode.
        if (Float.compare(left, that.left) != 0) {
            return false;
        }
        if (Float.compare(top, that.top) != 0) {
            return false;
        }
        if (Float.compare(right, that.right) != 0) {
            return false;
        }
        if (Float.compare(bottom, that.bottom) != 0) {
            return false;
        }
        if (!Radius.equals(topLeftRadius, that.topLeftRadius)) {
            return false;
        }
        if (!Radius.equals(topRightRadius, that.topRightRadius)) {
            return false;
        }
        if (!Radius.equals(bottomRightRadius, that.bottomRightRadius)) {
            return false;
        }
        if (!Radius.equals(bottomLeftRadius, that.bottomLeftRadius)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the edges in field order with factor 31, then folds each radius long into an int
        // by xoring its high and low halves, the same fold Long.hashCode uses.
        int result = Float.floatToIntBits(left) * 31;
        int withTop = ComposeHelpers.hashFloatMix(top, result, 31);
        int withRight = ComposeHelpers.hashFloatMix(right, withTop, 31);
        int withBottom = ComposeHelpers.hashFloatMix(bottom, withRight, 31);
        return (int) (bottomLeftRadius ^ bottomLeftRadius >>> 32)
                + ((int) (bottomRightRadius ^ bottomRightRadius >>> 32)
                        + ((int) (topRightRadius ^ topRightRadius >>> 32)
                                + ((int) (topLeftRadius ^ topLeftRadius >>> 32) + withBottom) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        String rectString = FloatFormat.toStringAsFixed(left) + ", " + FloatFormat.toStringAsFixed(top) + ", "
                + FloatFormat.toStringAsFixed(right) + ", " + FloatFormat.toStringAsFixed(bottom);
        // When all four radii are equal and x equals y, the short radius= form is used; equal
        // radii whose x and y differ print x= and y=; otherwise each corner is described
        // separately.
        boolean topEqual = Radius.equals(topLeftRadius, topRightRadius);
        if (topEqual && Radius.equals(topRightRadius, bottomRightRadius)
                && Radius.equals(bottomRightRadius, bottomLeftRadius)) {
            // For example, every corner at x 4 and y 4 prints a single radius value, while every
            // corner at x 4 and y 2 prints both values.
            if (Radius.x(topLeftRadius) == Radius.y(topLeftRadius)) {
                return InlineHelpers.builderOf("RoundRect(rect=", rectString, ", radius=")
                        .append(FloatFormat.toStringAsFixed(Radius.x(topLeftRadius))).append(')').toString();
            }
            return InlineHelpers.builderOf("RoundRect(rect=", rectString, ", x=")
                    .append(FloatFormat.toStringAsFixed(Radius.x(topLeftRadius))).append(", y=")
                    .append(FloatFormat.toStringAsFixed(Radius.y(topLeftRadius))).append(')').toString();
        }
        return InlineHelpers.builderOf("RoundRect(rect=", rectString, ", topLeft=")
                .append((Object) Radius.describe(topLeftRadius)).append(", topRight=")
                .append((Object) Radius.describe(topRightRadius)).append(", bottomRight=")
                .append((Object) Radius.describe(bottomRightRadius)).append(", bottomLeft=")
                .append((Object) Radius.describe(bottomLeftRadius)).append(')').toString();
    }
}
