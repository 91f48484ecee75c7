/*
 * Converts a color between spaces. It takes the intermediate space's XYZ form of the input,
 * optionally scales each component, and builds the target color from it. The three-argument
 * constructor converts RGB spaces through ChipScreen.convertColorSpace and computes the scale only
 * for mode 3. The shared instances cover sRGB to Oklab, Oklab to sRGB, and sRGB to itself.
 */
package app.core;

public class ColorTransform {
    public static final ColorTransform fromSrgb = new ColorTransform(ColorSpaceTable.srgb, ColorSpaceTable.oklab, 0);
    public static final IdentityColorTransform identity = new IdentityColorTransform(ColorSpaceTable.srgb, ColorSpaceTable.srgb, 1);
    public static final ColorTransform toSrgb = new ColorTransform(ColorSpaceTable.oklab, ColorSpaceTable.srgb, 0);
    public final ColorSpaceBase intermediate;
    public final float[] matrix;
    public final ColorSpaceBase source;
    public final ColorSpaceBase target;

    public ColorTransform(ColorSpaceBase colorSpaceBase, ColorSpaceBase colorSpaceBase2, ColorSpaceBase colorSpaceBase3, float[] fArr) {
        this.source = colorSpaceBase;
        this.intermediate = colorSpaceBase2;
        this.target = colorSpaceBase3;
        this.matrix = fArr;
    }

    public ColorTransform(ColorSpaceBase colorSpaceBase, ColorSpaceBase colorSpaceBase2, int i) {
        // Note the order: the second space becomes source, and after conversion also target. The
        // first space, after conversion, becomes intermediate.
        this(colorSpaceBase2, convertIfRgb(colorSpaceBase), convertIfRgb(colorSpaceBase2), whiteScale(colorSpaceBase, colorSpaceBase2, i));
    }

    private static ColorSpaceBase convertIfRgb(ColorSpaceBase colorSpaceBase) {
        if (ColorModels.isSame(colorSpaceBase.model, ColorModels.rgb)) {
            return ChipScreen.convertColorSpace(colorSpaceBase);
        }
        return colorSpaceBase;
    }

    private static float[] whiteScale(ColorSpaceBase colorSpaceBase, ColorSpaceBase colorSpaceBase2, int i) {
        long j2 = ColorModels.rgb;
        // This stays null unless mode is 3 and exactly one side is RGB; a null scale makes convert
        // skip scaling.
        float[] fArr = null;
        float[] fArr3 = AppConfig.d50Xyz;
        if (i == 3) {
            boolean o = ColorModels.isSame(colorSpaceBase.model, j2);
            boolean o2 = ColorModels.isSame(colorSpaceBase2.model, j2);
            // Only when exactly one side is RGB, scale by the ratio of the white points.
            if ((!o || !o2) && (o || o2)) {
                WhitePoint whitePoint = ((RgbColorSpace) (o ? colorSpaceBase : colorSpaceBase2)).whitePoint;
                // If the first space is RGB, its white XYZ is the numerator and AppConfig.d50Xyz
                // the denominator; if the second is RGB, the two swap. For example, (2,1,1) over
                // (1,1,2) gives (2,1,0.5).
                float[] fArr2 = o ? whitePoint.toXyz() : fArr3;
                if (o2) {
                    fArr3 = whitePoint.toXyz();
                }
                fArr = new float[]{fArr2[0] / fArr3[0], fArr2[1] / fArr3[1], fArr2[2] / fArr3[2]};
            }
        }
        return fArr;
    }

    public long convert(float f, float f2, float f3, float f4) {
        ColorSpaceBase colorSpaceBase = this.intermediate;
        long I = colorSpaceBase.toXy(f, f2, f3);
        // toXy packs two floats into one long, with x in the high 32 bits and y in the low 32
        // bits.
        float intBitsToFloat = Float.intBitsToFloat((int) (I >> 32));
        float intBitsToFloat2 = Float.intBitsToFloat((int) (I & 4294967295L));
        float a = colorSpaceBase.toZ(f, f2, f3);
        float[] fArr = this.matrix;
        if (fArr != null) {
            intBitsToFloat *= fArr[0];
            intBitsToFloat2 *= fArr[1];
            a *= fArr[2];
        }
        // Alpha passes through unchanged, and the space held in source is handed to fromXyza.
        return this.target.fromXyza(intBitsToFloat, intBitsToFloat2, a, f4, this.source);
    }
}
