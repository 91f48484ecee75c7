/*
 * Blends two packed ARGB colors for an Android animation. Alpha is interpolated linearly. Each
 * color channel is first converted to approximate linear light with an exponent of 2.2, then
 * blended, then converted back with 1/2.2.
 */
package app.core;

import android.animation.TypeEvaluator;

public final class ArgbEvaluator implements TypeEvaluator {
    /**
     * The evaluator keeps no state, so one shared instance serves every animation.
     */
    public static final ArgbEvaluator INSTANCE = new ArgbEvaluator();

    @Override // android.animation.TypeEvaluator
    public final Object evaluate(float f, Object startValue, Object endValue) {
        int intValue = ((Integer) startValue).intValue();
        // Start alpha is scaled to 0..1 but is never gamma-decoded.
        float intValue2 = ((float) ((intValue >> 24) & 255)) / ((float) 255);
        int intValue3 = ((Integer) endValue).intValue();
        // Raising each normalized channel to 2.2 before blending makes the midpoints come out
        // brighter than a plain byte average would.
        float pow = (float) Math.pow((double) (((float) ((intValue >> 16) & 255)) / ((float) 255)), 2.2d);
        float pow2 = (float) Math.pow((double) (((float) ((intValue >> 8) & 255)) / ((float) 255)), 2.2d);
        float pow3 = (float) Math.pow((double) (((float) (intValue & 255)) / ((float) 255)), 2.2d);
        float pow4 = (float) Math.pow((double) (((float) ((intValue3 >> 16) & 255)) / ((float) 255)), 2.2d);
        float pow5 = (float) Math.pow((double) (((float) ((intValue3 >> 8) & 255)) / ((float) 255)), 2.2d);
        float pow6 = (float) Math.pow((double) (((float) (intValue3 & 255)) / ((float) 255)), 2.2d);
        // 0.4545… is 1/2.2, which undoes the decoding. Example: black to white at f = 0.5 gives
        // linear 0.5, and 0.5^0.4545 ≈ 0.73 × 255 ≈ 186, not 128.
        float red = (float) Math.pow((double) (((pow4 - pow) * f) + pow), 0.45454545454545453d) * 255.0f;
        float green = (float) Math.pow((double) (((pow5 - pow2) * f) + pow2), 0.45454545454545453d) * 255.0f;
        float blue = (float) Math.pow((double) (((pow6 - pow3) * f) + pow3), 0.45454545454545453d) * 255.0f;
        // Alpha is blended without gamma and shifted into the top byte.
        int pow7 = Math.round((((((float) ((intValue3 >> 24) & 255)) / ((float) 255)) - intValue2) * f + intValue2) * 255.0f) << 24;
        // For f between 0 and 1, each rounded channel stays within 0..255, so ORing the shifted
        // bytes cannot mix channels.
        return Integer.valueOf(Math.round(red) << 16 | pow7 | Math.round(green) << 8 | Math.round(blue));
    }
}
