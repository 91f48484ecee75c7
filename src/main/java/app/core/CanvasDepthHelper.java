/*
 * Turns Z-depth support on or off for a Canvas through one shared instance, calling enableZ or
 * disableZ by the flag.
 */
package app.core;

import android.graphics.Canvas;

public final class CanvasDepthHelper {

    public static final CanvasDepthHelper INSTANCE = new CanvasDepthHelper();

    public final void setDepthEnabled(Canvas canvas, boolean z) {
        if (z) {
            canvas.enableZ();
        } else {
            canvas.disableZ();
        }
    }
}
