/*
 * Value object for a relative curve path segment holding two offset pairs, with equality, hashing
 * and a text form that each cover all four floats.
 */
package app.core;

public final class RelativeCurveTo extends PathSegment {
    public final float dx1;
    public final float dx2;
    public final float dy1;
    public final float dy2;

    public RelativeCurveTo(float f, float f2, float f3, float f4) {
        super(2);
        this.dx1 = f;
        this.dy1 = f2;
        this.dx2 = f3;
        this.dy2 = f4;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelativeCurveTo)) {
            return false;
        }
        RelativeCurveTo relativeCurveTo = (RelativeCurveTo) other;
        // Float.compare is used rather than ==, so NaN equals NaN and 0.0 differs from -0.0, which
        // matches the floatToIntBits values used in hashCode and keeps equal objects hashing
        // alike.
        if (Float.compare(this.dx1, relativeCurveTo.dx1) != 0) {
            return false;
        }
        if (Float.compare(this.dy1, relativeCurveTo.dy1) != 0) {
            return false;
        }
        if (Float.compare(this.dx2, relativeCurveTo.dx2) != 0) {
            return false;
        }
        return Float.compare(this.dy2, relativeCurveTo.dy2) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash is built from dx1 through dy2 in field order: dx1's bits times 31, then dy1 and
        // dx2 folded in with hashFloatMix and multiplier 31, and finally dy2's bits added.
        int result = Float.floatToIntBits(this.dx1) * 31;
        result = ComposeHelpers.hashFloatMix(this.dy1, result, 31);
        result = ComposeHelpers.hashFloatMix(this.dx2, result, 31);
        return Float.floatToIntBits(this.dy2) + result;
    }

    @Override
    public final String toString() {
        // The fields are appended in order, and appendWithChar adds dy2 followed by the closing
        // parenthesis.
        StringBuilder sb = new StringBuilder();
        sb.append("RelativeReflectiveCurveTo(dx1=");
        sb.append(this.dx1);
        sb.append(", dy1=");
        sb.append(this.dy1);
        sb.append(", dx2=");
        sb.append(this.dx2);
        sb.append(", dy2=");
        return ComposeHelpers2.appendWithChar(sb, this.dy2, ')');
    }
}
