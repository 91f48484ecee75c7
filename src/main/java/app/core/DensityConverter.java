/*
 * Declares four conversions between float and long values, leaving their meaning to implementers.
 */
package app.core;

public interface DensityConverter {
    float computeScale(float f, float f2, long j);

    long toLongPx(float f);

    float lerpFloat(float f, float f2);

    float toFloatScaled(long j, float f);
}
