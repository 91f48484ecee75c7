/*
 * Immutable path segment for a relative arc. It holds two ellipse radii, theta, the isMoreThanHalf
 * and isPositiveArc flags, and two offsets arcStartDx and arcStartDy. Equality, hashing and string
 * form cover all seven fields.
 */
package app.core;

public final class RelativeArcTo extends PathSegment {
    public final float arcStartDx;
    public final float arcStartDy;
    public final boolean isMoreThanHalf;
    public final boolean isPositiveArc;
    public final float theta;
    public final float verticalEllipseRadius;
    public final float horizontalEllipseRadius;

    public RelativeArcTo(float horizontalEllipseRadius, float verticalEllipseRadius, float theta, boolean isMoreThanHalf, boolean isPositiveArc, float arcStartDx, float arcStartDy) {
        super(3);
        this.horizontalEllipseRadius = horizontalEllipseRadius;
        this.verticalEllipseRadius = verticalEllipseRadius;
        this.theta = theta;
        this.isMoreThanHalf = isMoreThanHalf;
        this.isPositiveArc = isPositiveArc;
        this.arcStartDx = arcStartDx;
        this.arcStartDy = arcStartDy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeArcTo)) {
            return false;
        }
        RelativeArcTo relativeArcTo = (RelativeArcTo) obj;
        // Float.compare rather than == makes NaN equal to NaN and 0.0f different from -0.0f. This
        // keeps equals consistent with a hash built from float bits.
        if (Float.compare(this.horizontalEllipseRadius, relativeArcTo.horizontalEllipseRadius) != 0 || Float.compare(this.verticalEllipseRadius, relativeArcTo.verticalEllipseRadius) != 0 || Float.compare(this.theta, relativeArcTo.theta) != 0 || this.isMoreThanHalf != relativeArcTo.isMoreThanHalf || this.isPositiveArc != relativeArcTo.isPositiveArc || Float.compare(this.arcStartDx, relativeArcTo.arcStartDx) != 0 || Float.compare(this.arcStartDy, relativeArcTo.arcStartDy) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = DensityConversions.hashFloat(this.theta, DensityConversions.hashFloat(this.verticalEllipseRadius, Float.floatToIntBits(this.horizontalEllipseRadius) * 31, 31), 31);
        int positiveHash = 1231;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. They are folded
        // in after the three leading floats, each step multiplied by 31.
        int withHalf = (hash + (this.isMoreThanHalf ? 1231 : 1237)) * 31;
        if (!this.isPositiveArc) {
            positiveHash = 1237;
        }
        // The final float is added without a further multiplier, so arcStartDy contributes its raw
        // bits.
        return Float.floatToIntBits(this.arcStartDy) + DensityConversions.hashFloat(this.arcStartDx, (withHalf + positiveHash) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RelativeArcTo(horizontalEllipseRadius=");
        sb.append(this.horizontalEllipseRadius);
        sb.append(", verticalEllipseRadius=");
        sb.append(this.verticalEllipseRadius);
        sb.append(", theta=");
        sb.append(this.theta);
        sb.append(", isMoreThanHalf=");
        sb.append(this.isMoreThanHalf);
        sb.append(", isPositiveArc=");
        sb.append(this.isPositiveArc);
        sb.append(", arcStartDx=");
        sb.append(this.arcStartDx);
        sb.append(", arcStartDy=");
        return ToStringHelper.endWithFloat(sb, this.arcStartDy, ')');
    }
}
