/*
 * Builds a 101-entry table at class load that maps x to y along a cubic curve, then serves linear
 * interpolation over it. Each entry solves x(t) = i/100 by bisection and stores y at that t.
 */
package app.core;

public abstract class FloatArrays {
    public static final float[] lookupTable = new float[101];

    static {
        float[] secondTable = new float[101];
        // low is kept between samples: each i/100 is larger than the last, so its t lies above the
        // previous one and the search can start there.
        float low = 0.0f;
        float low2 = 0.0f;
        for (int i = 0; i < 100; i++) {
            float fraction = (float) i / 100;
            // Bisect the curve parameter until the curve reaches the sample point.
            float high = 1.0f;
            float t;
            float oneMinusT;
            float weight;
            float cube;
            while (true) {
                t = (high - low) / 2.0f + low;
                oneMinusT = 1.0f - t;
                weight = t * 3.0f * oneMinusT;
                cube = t * t * t;
                // x(t) = 3t(1-t)(0.175(1-t) + 0.35t) + t³, a cubic Bézier coordinate; the y
                // formula uses 0.5 and 1 in the same places.
                float x = (t * 0.35000002f + oneMinusT * 0.175f) * weight + cube;
                if (Math.abs(x - fraction) < 1e-05) {
                    break;
                }
                if (x > fraction) {
                    high = t;
                } else {
                    low = t;
                }
            }
            lookupTable[i] = (oneMinusT * 0.5f + t) * weight + cube;
            float high2 = 1.0f;
            float t2;
            float oneMinusT2;
            float weight2;
            float cube2;
            while (true) {
                t2 = (high2 - low2) / 2.0f + low2;
                oneMinusT2 = 1.0f - t2;
                weight2 = t2 * 3.0f * oneMinusT2;
                cube2 = t2 * t2 * t2;
                float y = (oneMinusT2 * 0.5f + t2) * weight2 + cube2;
                if (Math.abs(y - fraction) < 1e-05) {
                    break;
                }
                if (y > fraction) {
                    high2 = t2;
                } else {
                    low2 = t2;
                }
            }
            secondTable[i] = (t2 * 0.35000002f + oneMinusT2 * 0.175f) * weight2 + cube2;
        }
        // The loop stops at 99, so both end entries are pinned to 1 here.
        secondTable[100] = 1.0f;
        lookupTable[100] = 1.0f;
    }

    /**
     * Example: f = 0.257 gives index 25 and value table[25] + 0.007 × (table[26] − table[25]) /
     * 0.01, with that quotient as the slope. f of 1 or more returns value 1 and slope 0; f must
     * not be negative.
     */
    public static SplineSample lookup(float f) {
        float slope;
        float value;
        float scale = 100;
        int index = (int) (scale * f);
        if (index < 100) {
            float start = index / scale;
            float end = (index + 1) / scale;
            float[] table = lookupTable;
            float startValue = table[index];
            float rise = (table[index + 1] - startValue) / (end - start);
            value = ((f - start) * rise) + startValue;
            slope = rise;
        } else {
            slope = 0.0f;
            value = 1.0f;
        }
        return new SplineSample(value, slope);
    }
}
