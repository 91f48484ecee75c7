/*
 * Converts colors between three input components and an Oklab-style space using two pairs of 3x3
 * matrices built once in the static initializer. The forward path, toRgbLong, applies xyzToLms,
 * takes a sign-preserving cube root, then applies labToLms. The reverse paths, packXy and
 * lightness, first clamp to the component ranges, then apply labFromLms, cube each value and apply
 * xyzFromLms. The static initializer must finish before any conversion runs, because every
 * conversion reads these matrices.
 */
package app.core;

public final class OklabSpace extends ColorSpaceBase {
    public static final float[] xyzToLms;
    public static final float[] labToLms;
    public static final float[] xyzFromLms;
    public static final float[] labFromLms;

    static {
        // The adaptation matrix is derived from the default white point and two fixed triples. It
        // is then folded into xyzToLms, so every forward conversion includes it.
        float[] adaptMatrix = ChipScreen.adaptMatrix(
                (float[]) DefaultOffsetSpec.defaults.whitePoint,
                new float[]{0.964212f, 1.0f, 0.8251883f},
                new float[]{0.95042855f, 1.0f, 1.0889004f});
        float[] m2x3 = {
                0.818933f, 0.032984544f, 0.0482003f,
                0.36186674f, 0.9293119f, 0.26436627f,
                -0.12885971f, 0.03614564f, 0.6338517f,
        };
        // Combining the matrices once means each conversion does one 3x3 transform instead of two.
        xyzToLms = ChipScreen.multiplyMatrix3(m2x3, adaptMatrix);
        labToLms = new float[]{
                0.21045426f, 1.9779985f, 0.025904037f,
                0.7936178f, -2.4285922f, 0.78277177f,
                -0.004072047f, 0.4505937f, -0.80867577f,
        };
        // The inverses are computed once here and let packXy and lightness run the forward path
        // backwards.
        xyzFromLms = ChipScreen.invertMatrix3(xyzToLms);
        labFromLms = ChipScreen.invertMatrix3(labToLms);
    }

    public OklabSpace(String str, int i, long j) {
        super(str, i, j);
    }

    /**
     * Component 0 tops out at 1. Every other index, including out-of-range ones, returns 0.5. The
     * same bounds are used for clamping in packXy and lightness.
     */
    @Override
    public final float maxComponent(int i) {
        return i == 0 ? 1.0f : 0.5f;
    }

    /**
     * Component 0 starts at 0 and all others at -0.5, matching the clamps applied before the
     * reverse conversion.
     */
    @Override
    public final float minComponent(int i) {
        return i == 0 ? 0.0f : -0.5f;
    }

    @Override
    public final long toRgbLong(float f, float f2, float f3, float f4, ColorSpaceBase colorSpaceBase) {
        float mapX = ChipScreen.mapX(f, f2, f3, xyzToLms);
        float mapY = ChipScreen.mapY(f, f2, f3, xyzToLms);
        float mapZ = ChipScreen.mapZ(f, f2, f3, xyzToLms);
        float f5 = 1.0f / 3.0f;
        // Math.pow with a fractional exponent gives NaN for a negative base, so the root is taken
        // of the magnitude and the sign is put back. For example, -8 becomes -2 and 8 becomes 2.
        float signum = Math.signum(mapX) * ((float) Math.pow(Math.abs(mapX), f5));
        float signum2 = Math.signum(mapY) * ((float) Math.pow(Math.abs(mapY), f5));
        float signum3 = Math.signum(mapZ) * ((float) Math.pow(Math.abs(mapZ), f5));
        // The fourth input, f4, passes through unconverted and is packed together with the target
        // color space.
        return VideoComposables.packColor(ChipScreen.mapX(signum, signum2, signum3, labToLms), ChipScreen.mapY(signum, signum2, signum3, labToLms), ChipScreen.mapZ(signum, signum2, signum3, labToLms), f4, colorSpaceBase);
    }

    @Override
    public final long packXy(float f, float f2, float f3) {
        // Out-of-range inputs are pulled to the bounds, so L = 1.3 becomes 1.0 and a = -0.7
        // becomes -0.5.
        float coerceInFloat = StringResources.coerceInFloat(f, 0.0f, 1.0f);
        float coerceInFloat2 = StringResources.coerceInFloat(f2, -0.5f, 0.5f);
        float coerceInFloat3 = StringResources.coerceInFloat(f3, -0.5f, 0.5f);
        float mapX = ChipScreen.mapX(coerceInFloat, coerceInFloat2, coerceInFloat3, labFromLms);
        float mapY = ChipScreen.mapY(coerceInFloat, coerceInFloat2, coerceInFloat3, labFromLms);
        float mapZ = ChipScreen.mapZ(coerceInFloat, coerceInFloat2, coerceInFloat3, labFromLms);
        // Cubing undoes the cube root of the forward path. Only the first two results of the final
        // transform are kept.
        float x = ChipScreen.mapX(mapX * mapX * mapX, mapY * mapY * mapY, mapZ * mapZ * mapZ, xyzFromLms);
        // Below, y is masked to 32 bits so that sign extension of a negative y cannot overwrite x.
        // For example, x = 1.0f and y = 0.5f pack to 0x3F8000003F000000.
        float y = ChipScreen.mapY(mapX * mapX * mapX, mapY * mapY * mapY, mapZ * mapZ * mapZ, xyzFromLms);
        // x in the high 32 bits, y in the low 32 bits
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }

    @Override
    public final float lightness(float f, float f2, float f3) {
        float coerceInFloat = StringResources.coerceInFloat(f, 0.0f, 1.0f);
        float coerceInFloat2 = StringResources.coerceInFloat(f2, -0.5f, 0.5f);
        float coerceInFloat3 = StringResources.coerceInFloat(f3, -0.5f, 0.5f);
        float mapX = ChipScreen.mapX(coerceInFloat, coerceInFloat2, coerceInFloat3, labFromLms);
        float mapY = ChipScreen.mapY(coerceInFloat, coerceInFloat2, coerceInFloat3, labFromLms);
        float mapZ = ChipScreen.mapZ(coerceInFloat, coerceInFloat2, coerceInFloat3, labFromLms);
        // This takes the same clamp, inverse and cube path as packXy, but returns the third
        // component of the xyzFromLms transform.
        return ChipScreen.mapZ(mapX * mapX * mapX, mapY * mapY * mapY, mapZ * mapZ * mapZ, xyzFromLms);
    }
}
