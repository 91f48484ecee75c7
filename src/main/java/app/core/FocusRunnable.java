/*
 * Requests focus on a view when run. The kind set at construction chooses between a plain focus
 * request and one that also makes the view's drawable state and redraw catch up at once.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class FocusRunnable implements Runnable {
    public final int kind;
    public final View view;

    public FocusRunnable(View view, int i) {
        this.kind = i;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.view.requestFocus();
                return;
            case 1:
                this.view.requestFocus();
                return;
            // Any kind other than 0 or 1 lands here. Refreshing the drawable state and
            // invalidating makes the new focused look draw on the next frame.
            default:
                View view = this.view;
                view.requestFocus();
                // Skip the background's state animation so the focus highlight shows at once
                Drawable background = view.getBackground();
                if (background != null) {
                    background.jumpToCurrentState();
                }
                view.refreshDrawableState();
                view.invalidate();
                return;
        }
    }
}
