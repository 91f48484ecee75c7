/*
 * Computes a distance from a size: half the length of its width-height vector, plus a
 * density-scaled OFFSET margin when bounded is true.
 */
package app.core;

import androidx.compose.ui.graphics.drawscope.DrawScope;

public abstract class PositionMath {
    public static final float OFFSET;

    static {
        OFFSET = 10;
    }

    public static final float computeOffset(DrawScope drawScope, boolean bounded, long size) {
        float radius = Vectors.length(ClassReferenceHelper.offset(Pixels.width(size), Pixels.height(size))) / 2.0f;
        // Example: if the vector length is 10, radius is 5, and bounded at density 2 gives 2 × 10
        // + 5 = 25.
        return bounded ? drawScope.getDensity() * OFFSET + radius : radius;
    }
}
