/*
 * Converts between IEEE 754 half-precision values stored in a short and 32-bit floats by moving
 * the sign, exponent and mantissa fields between the two layouts. toFloat widens exactly,
 * including subnormals, infinities and NaN. toHalf narrows by rounding on the highest dropped
 * mantissa bit, saturates large values to infinity and flushes tiny ones to signed zero.
 */
package app.core;

public abstract class HalfFloat implements Comparable {
    public static final HalfHelper helper = new HalfHelper(0);
    public static final float HALF_OFFSET;

    static {
        toHalf(1.0f);
        toHalf(-1.0f);
        HALF_OFFSET = Float.intBitsToFloat(1056964608);
    }

    public static final float toFloat(short s) {
        int sign = 0x8000 & s;
        int exponent = (0xffff & s) >>> 10 & 0x1f;
        int mantissa = s & 0x3ff;
        int outMantissa;
        if (exponent == 0) {
            if (mantissa != 0) {
                // Subnormal half: scale the mantissa through a float with a fixed exponent
                float f = Float.intBitsToFloat(mantissa + 1056964608) - HALF_OFFSET;
                if (sign == 0) {
                    return f;
                }
                return -f;
            }
            exponent = 0;
            outMantissa = 0;
        } else {
            // Normal and special halves shift the 10-bit mantissa up into the float's 23-bit
            // field. Exponent 31 becomes 255, and a NaN mantissa also gets the float's top
            // mantissa bit set.
            outMantissa = mantissa << 13;
            if (exponent == 31) {
                exponent = 255;
                if (outMantissa != 0) {
                    outMantissa |= 0x400000;
                }
            } else {
                // Rebiases the exponent from half to float, so half exponent 15, the exponent of
                // 1.0, becomes 127.
                exponent += 112;
            }
        }
        // The sign was taken at bit 15, so shifting it by 16 places it at float bit 31.
        return Float.intBitsToFloat(exponent << 23 | sign << 16 | outMantissa);
    }

    public static short toHalf(float f) {
        int floatToRawIntBits = Float.floatToRawIntBits(f);
        int sign = floatToRawIntBits >>> 31;
        int exponent = floatToRawIntBits >>> 23 & 0xff;
        int mantissa = 0x7fffff & floatToRawIntBits;
        int outExponent = 31;
        int outMantissa = 0;
        int result;
        if (exponent == 255) {
            // Every NaN becomes one fixed half NaN, losing the float payload, while infinities
            // keep mantissa 0.
            if (mantissa != 0) {
                outMantissa = 512;
            }
            result = sign << 15 | outExponent << 10 | outMantissa;
        } else {
            // Float exponent 127, the exponent of 1.0, becomes 15. A float exponent of 143 or more
            // gives 31 or above and yields infinity.
            exponent -= 112;
            if (exponent >= 31) {
                outExponent = 31;
                result = sign << 15 | outExponent << 10 | outMantissa;
            } else if (exponent <= 0) {
                // Values below the normal half range become subnormals. The implicit leading bit
                // is restored, the value is shifted right by 1 - exponent and rounded at the bit
                // below those kept. Exponents under -10 lose every bit and give signed zero.
                if (exponent >= -10) {
                    int shifted = (0x800000 | mantissa) >> (1 - exponent);
                    outExponent = 0;
                    outMantissa = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
                } else {
                    outExponent = 0;
                }
                result = sign << 15 | outExponent << 10 | outMantissa;
            } else {
                outMantissa = mantissa >> 13;
                // Rounds up when the highest dropped bit is set. The +1 may carry into the
                // exponent, so the largest mantissa at exponent 30 becomes infinity.
                if ((floatToRawIntBits & 0x1000) != 0) {
                    result = (exponent << 10 | outMantissa) + 1 | sign << 15;
                } else {
                    outExponent = exponent;
                    result = sign << 15 | outExponent << 10 | outMantissa;
                }
            }
        }
        return (short) result;
    }
}
