/*
 * Callback that requires a positive duration when it is built. When run, it reads a drawable and
 * its spec height from the drawable source and creates a DrawableTransitionStep with that
 * duration.
 */
package app.core;

import android.graphics.drawable.Drawable;

public final class DrawableTransition implements Callback {
    public final DrawableSource drawableProvider;
    public final int durationMillis;
    public final NoOpDrawableCallback source;

    public DrawableTransition(NoOpDrawableCallback noOpDrawableCallback, DrawableSource drawableSource, int durationMillis) {
        this.source = noOpDrawableCallback;
        this.drawableProvider = drawableSource;
        this.durationMillis = durationMillis;
        // A zero or negative duration, for example 0, fails here in the constructor rather than
        // later in run.
        if (durationMillis <= 0) {
            throw new IllegalArgumentException("durationMillis must be > 0.");
        }
    }

    @Override // app.core.Callback
    public final void run() {
        // getClass() throws NullPointerException if source is null, so a missing source fails at
        // the start of run.
        this.source.getClass();
        DrawableSource drawableSource = this.drawableProvider;
        Drawable drawable = drawableSource.getDrawable();
        // The last argument is true for any source except a ScaledDrawableSource whose mirrored
        // flag is set. For example, a plain DrawableSource gives true and a mirrored scaled source
        // gives false.
        new DrawableTransitionStep(drawableSource.getSpec().height, this.durationMillis, drawable, !(drawableSource instanceof ScaledDrawableSource) || !((ScaledDrawableSource) drawableSource).mirrored);
    }
}
