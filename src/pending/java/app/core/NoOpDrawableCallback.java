/*
 * DrawableCallback that ignores every drawable change it is told about.
 */
package app.core;

import android.graphics.drawable.Drawable;

public final class NoOpDrawableCallback implements DrawableCallback {
    @Override
    public final void onDrawableChanged(Drawable drawable) {
    }
}
