/*
 * Fades a fast scroller's two thumb drawables by turning each animation frame's value into an
 * alpha and then redrawing the list view.
 */
package app.core;

import android.animation.ValueAnimator;

public final class AlphaAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final FastScroller target;

    public AlphaAnimationListener(FastScroller fastScroller) {
        this.target = fastScroller;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float f = (Float) valueAnimator.getAnimatedValue();
        // Scales the animated fraction to the 0 to 255 alpha range and truncates it; for example,
        // 0.5 gives 127.
        int i = (int) (255.0F * f);
        FastScroller fastScroller = target;
        fastScroller.verticalThumbDrawable.setAlpha(i);
        fastScroller.horizontalThumbDrawable.setAlpha(i);
        fastScroller.recyclerView.invalidate();
    }
}
