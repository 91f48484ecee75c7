/*
 * Subclasses decide which rects to set from the width and height they are given; the variant is
 * fixed when the subclass is built and never changes.
 */
package app.core;

import android.view.View;

/**
 * Sets the system gesture exclusion rects of a view of the given width and height (API 29);
 * FullSizeExclusionRects excludes the whole view. The int is the variant the subclass is built
 * with.
 */
public abstract class ExclusionRectsBase {
    public final int variant;

    public ExclusionRectsBase(int variant) {
        this.variant = variant;
    }

    public abstract void applyRects(View view, int width, int height);
}
