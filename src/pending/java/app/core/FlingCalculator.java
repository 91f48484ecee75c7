/*
 * Estimates a fling from a starting velocity, using the first constructor value and the screen
 * density. With d as FlingConstants.DECELERATION_RATE, fling stores the velocity in a FlingInfo
 * together with exp(d/(d-1)·logRatio)·oneOldValue·decayPerUnit and the long
 * 1000·exp(logRatio/(d-1)).
 */
package app.core;

import androidx.compose.ui.unit.Density;

public final class FlingCalculator {
    public final float oneOldValue;
    public final float decayPerUnit;

    public FlingCalculator(float f, Density magSaver) {
        this.oneOldValue = f;
        float f2 = magSaver.getDensity();
        float f3 = FlingConstants.DECELERATION_RATE;
        this.decayPerUnit = f2 * 386.0878f * 160.0f* 0.84f;
    }

    public final double logRatio(float velocity) {
        // Only the speed enters the log, so the velocity's sign has no effect; zero velocity gives
        // log(0), negative infinity.
        float abs = Math.abs(velocity);
        float[] fArr = FloatArrays.values;
        return Math.log((double) (0.35f * abs) / (double) (this.decayPerUnit* this.oneOldValue));
    }

    public final FlingInfo fling(float velocity) {
        double logRatio = logRatio(velocity);
        double d = FlingConstants.DECELERATION_RATE;
        return new FlingInfo(velocity, (float) (Math.exp((d / (d - 1.0d)) * logRatio) * (double) (this.oneOldValue * this.decayPerUnit)), (long) (1000.0d * Math.exp(logRatio / (d - 1.0d))));
    }
}
