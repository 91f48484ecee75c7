/*
 * Meant to be posted as a Runnable. run moves focus to the view even in touch mode, shows the
 * background's focused state without its transition, and then redraws the view.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Puts the focus on a control on the next animation frame, as the controls do at once below API
 * 36: focus from touch, the background jumped to its focused look, and a redraw.
 */
public final class ViewFocusRunnable implements Runnable {
    public final View view;
    public final int kind;

    public ViewFocusRunnable(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        view.requestFocusFromTouch();
        Drawable background = view.getBackground();
        // A view without a background skips the jump but is still refreshed and redrawn.
        if (background != null) {
            background.jumpToCurrentState();
        }
        view.refreshDrawableState();
        view.invalidate();
    }
}
