/*
 * Excludes the whole gesture view from system gestures by setting one rectangle from the origin to
 * the given width and height.
 */
package app.core;

import android.graphics.Rect;
import android.view.View;

public final class FullSizeExclusionRects extends ExclusionRectsBase {
    @Override // app.core.ExclusionRectsBase
    public final void applyRects(View gestureView, int i, int i2) {
        gestureView.setSystemGestureExclusionRects(ArrayUtils.asList(new Rect[]{new Rect(0, 0, i, i2)}));
    }

    public FullSizeExclusionRects(int i) {
        super(i);
    }
}
