/*
 * Shifts the text baseline or adds slant, and applies the same change in measurement and drawing
 * so layout and rendering agree.
 */
package app.core;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class TextShiftSpan extends MetricAffectingSpan {
    public final int mode;
    public final float shiftFactor;

    public TextShiftSpan(float f, int i) {
        this.mode = i;
        switch (i) {
            case 1:
            default:
                // Every mode stores the factor unchanged; mode alone decides how it is used.
                this.shiftFactor = f;
                return;
        }
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        switch (mode) {
            case 0:
                float f = this.shiftFactor;
                // Ascent is negative, so a positive factor moves text up: ascent -20 with factor
                // 0.5 gives ceil(-10) = -10 pixels.
                paint.baselineShift += (int) (float) (Math.ceil(paint.ascent() * f));
                return;
            // Any other mode adds the factor to the horizontal skew.
            default:
                float f2 = this.shiftFactor;
                paint.setTextSkewX(paint.getTextSkewX() + f2);
                return;
        }
    }

    @Override
    public final void updateMeasureState(TextPaint paint) {
        switch (mode) {
            case 0:
                float f = this.shiftFactor;
                paint.baselineShift += (int) (float) (Math.ceil(paint.ascent() * f));
                return;
            default:
                float f2 = this.shiftFactor;
                paint.setTextSkewX(paint.getTextSkewX() + f2);
                return;
        }
    }
}
