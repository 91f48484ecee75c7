/*
 * Declares six abstract operations over floats, longs and Insets. Implementers supply what each
 * one computes.
 */
package app.core;

import android.graphics.Insets;

public interface ScrollMetrics {
    public abstract float clampOffset(float f, float f2);

    public abstract Insets consumeInsets(Insets insets, int i);

    public abstract int insetsToPixels(Insets insets);

    public abstract float lerpOffset(float f, float f2);

    public abstract long reverseFling(long j);

    public abstract long scaleVelocity(long j, float f);
}
