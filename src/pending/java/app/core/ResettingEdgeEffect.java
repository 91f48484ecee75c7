/*
 * Android EdgeEffect that sets pullDistance to zero before forwarding each pull, absorb or release
 * to the platform, and keeps a distance derived from the app config's scale.
 */
package app.core;

import android.content.Context;
import android.widget.EdgeEffect;

public final class ResettingEdgeEffect extends EdgeEffect {

    public float pullDistance;
    public final float scaledDistance;

    public ResettingEdgeEffect(Context context) {
        super(context);
        AppSettings appConfig = AppConfig.getConfig(context);
        // Multiplying by 1 leaves the scale as it is, so a scale of 2.5 gives 2.5.
        this.scaledDistance = appConfig.scale * 1;
    }

    @Override // android.widget.EdgeEffect
    public final void onAbsorb(int i) {
        this.pullDistance = 0.0f;
        super.onAbsorb(i);
    }

    @Override // android.widget.EdgeEffect
    public final void onPull(float f) {
        this.pullDistance = 0.0f;
        super.onPull(f);
    }

    @Override // android.widget.EdgeEffect
    public final void onRelease() {
        this.pullDistance = 0.0f;
        super.onRelease();
    }

    @Override // android.widget.EdgeEffect
    public final void onPull(float f, float f2) {
        // The two-argument pull resets too, so all four overridden callbacks leave pullDistance at
        // 0.
        this.pullDistance = 0.0f;
        super.onPull(f, f2);
    }
}
