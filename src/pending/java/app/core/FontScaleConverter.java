/*
 * Maps font sizes between two parallel lookup tables by interpolation. convert treats fromSpValues
 * as inputs and toDpValues as outputs, and convertInverse swaps those roles. Equality, hashing and
 * the text form all use array contents, so converters built from equal tables behave as equal
 * keys.
 */
package app.core;

import java.util.Arrays;

public final class FontScaleConverter implements FontScaleConverterApi {
    public final float[] fromSpValues;
    public final float[] toDpValues;

    public FontScaleConverter(float[] fromSpValues, float[] toDpValues) {
        // Rejects tables of different lengths or empty tables, since interpolation needs one
        // output for each input. The arrays are stored by reference, so later changes to them
        // alter results and the hash.
        if (fromSpValues.length != toDpValues.length || fromSpValues.length == 0) {
            throw new IllegalArgumentException("Array lengths must match and be nonzero");
        }
        this.fromSpValues = fromSpValues;
        this.toDpValues = toDpValues;
    }

    @Override
    public final float convert(float f) {
        return FloatMath.interpolate(f, this.fromSpValues, this.toDpValues);
    }

    @Override
    public final float convertInverse(float f) {
        return FloatMath.interpolate(f, this.toDpValues, this.fromSpValues);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof FontScaleConverter)) {
            return false;
        }
        FontScaleConverter fontScaleConverter = (FontScaleConverter) obj;
        return Arrays.equals(this.fromSpValues, fontScaleConverter.fromSpValues) && Arrays.equals(this.toDpValues, fontScaleConverter.toDpValues);
    }

    @Override
    public final int hashCode() {
        // Computes 31 × hash(from) + hash(to), which agrees with equals because both compare the
        // arrays by content.
        return Arrays.hashCode(this.toDpValues) + (Arrays.hashCode(this.fromSpValues) * 31);
    }

    @Override
    public final String toString() {
        return "FontScaleConverter{fromSpValues=" + Arrays.toString(this.fromSpValues) + ", toDpValues=" + Arrays.toString(this.toDpValues) + "}";
    }

}
