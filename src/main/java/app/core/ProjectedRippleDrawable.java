/*
 * RippleDrawable with a black ripple color whose mask is a white ColorDrawable only when bounded.
 * For unbounded ripples, getDirtyBounds makes the drawable report itself as projected for the
 * duration of the framework's dirty-bounds computation.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

/**
 * {@link RippleDrawable} that reports itself as projected while an unbounded ripple
 * computes its dirty bounds.
 */
public final class ProjectedRippleDrawable extends RippleDrawable {
    public final boolean bounded;
    public ColorPalette color;
    public Integer tintOverride;
    public boolean projected;

    public ProjectedRippleDrawable(boolean bounded) {
        super(ColorStateList.valueOf(Color.BLACK), null,
                bounded ? new ColorDrawable(Color.WHITE) : null);
        this.bounded = bounded;
    }

    @Override
    public final Rect getDirtyBounds() {
        if (!bounded) {
            projected = true;
        }
        Rect dirtyBounds = super.getDirtyBounds();
        // Reset after the super call so that later isProjected calls return false again.
        projected = false;
        return dirtyBounds;
    }

    @Override
    public final boolean isProjected() {
        return projected;
    }
}
