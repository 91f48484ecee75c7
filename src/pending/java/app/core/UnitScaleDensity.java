/*
 * Implements the density interface with every factor fixed at 1. Conversions that only scale by
 * density return their input unchanged; for example, 24 dp gives 24 px. The packed dp, sp and size
 * conversions delegate to ComposeUnitDrawHelpers, passing this object so the helpers read its unit
 * factors.
 */
package app.core;

/**
 * Density of 1 with font scale 1, so dp, sp and px values convert one to one.
 */
public final class UnitScaleDensity implements DensityProvider {
    @Override
    public final float toPxFromDp(float dp) {
        return 1.0F * dp;
    }

    @Override
    public final int roundToPx(float value) {
        // The helper reads this object's density to convert the value to whole pixels.
        return ComposeUnitDrawHelpers.toIntPx(value, this);
    }

    @Override
    public final long toSp(long packed) {
        return ComposeUnitDrawHelpers.pxOffsetToSp(packed, this);
    }

    @Override
    public final float toDpFromSp(long packed) {
        return ComposeUnitDrawHelpers.spToPx(packed, this);
    }

    @Override
    public final long toDpSize(long packed) {
        return ComposeUnitDrawHelpers.pxToSpPacked(packed, this);
    }

    @Override
    public final float toSpFromSize(long packed) {
        return ComposeUnitDrawHelpers.spToPxScaled(packed, this);
    }

    @Override
    public final float getDensity() {
        return 1.0F;
    }

    @Override
    public final long toSizeFromDp(float dp) {
        // Converts the dp value with the density first (16 dp stays 16), then hands it to the
        // helper to build the packed result.
        return ComposeUnitDrawHelpers.pxToSp(toDpUnit(dp), this);
    }

    @Override
    public final float toDpFromPx(int px) {
        // With density 1, 24 px gives 24 dp.
        return px / 1.0F;
    }

    @Override
    public final float toDpUnit(float dp) {
        return dp / 1.0F;
    }

    @Override
    public final float fontScaleOne() {
        return 1.0F;
    }
}
