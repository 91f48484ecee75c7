/*
 * Layout modifier node that measures its one child under constraints derived from aspectRatio and
 * matchMode, then reports the child's measured size as its own. On each bounded axis it fixes the
 * child to that axis's maximum times aspectRatio, clamped to the axis range. Intrinsic sizes are
 * delegated to shared StringFormats helpers.
 */
package app.core;

import androidx.compose.ui.layout.MeasureResult;

import androidx.compose.ui.layout.Placeable;

import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.unit.Density;
import kotlin.collections.EmptyMap;

public final class AspectRatioNode extends LayoutOwner implements LayoutNodeModifier {
    /**
     * Multiplies each bounded axis's maximum; a result above that maximum is clamped back down to
     * it.
     */
    public float aspectRatio;
    /**
     * 1 keeps the ratio off the width, 2 keeps it off the height; any other value applies it to
     * both bounded axes.
     */
    public int matchMode;

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int i) {
        return StringFormats.nodeMaxIntrinsicHeight(this, scope, measurable, i);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int i) {
        return StringFormats.nodeMaxIntrinsicWidth(this, scope, measurable, i);
    }

    @Override
    public final MeasureResult measure_3p2s80s(Density density, Measurable measurable, long j) {
        int iD;
        int iH;
        // Example: maxWidth 400, minWidth 0 and aspectRatio 0.5 give round(200) = 200, so the
        // child's width range becomes exactly 200..200; with aspectRatio 2 the 800 is clamped to
        // 400.
        if (ConstraintValues.hasBoundedWidth(j) && this.matchMode != 1) {
            iD = StringResources.coerceIn(CoroutineBuildersKt.roundToInt(ConstraintValues.maxWidth(j) * this.aspectRatio),
                    ConstraintValues.minWidth(j), ConstraintValues.maxWidth(j));
            iH = iD;
        } else {
            // Unbounded width or matchMode 1 passes the incoming width range through unchanged.
            iD = ConstraintValues.minWidth(j);
            iH = ConstraintValues.maxWidth(j);
        }
        int iC;
        int iH2;
        if (ConstraintValues.hasBoundedHeight(j) && this.matchMode != 2) {
            iC = StringResources.coerceIn(CoroutineBuildersKt.roundToInt(ConstraintValues.maxHeight(j) * this.aspectRatio),
                    ConstraintValues.minHeight(j), ConstraintValues.maxHeight(j));
            iH2 = iC;
        } else {
            iC = ConstraintValues.minHeight(j);
            iH2 = ConstraintValues.maxHeight(j);
        }
        // Passes the width pair first, then the height pair computed above.
        Placeable placeable = measurable.measure(VideoComposables.createConstraints(iD, iH, iC, iH2));
        int width = placeable.getWidth();
        int height = placeable.getHeight();
        // The box takes the child's measured size rather than the computed values, and the
        // placement lambda receives that placeable.
        return density.layout(width, height, EmptyMap.INSTANCE, new PlacementLambda(placeable, 8));
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int i) {
        return StringFormats.nodeMinIntrinsicHeight(this, scope, measurable, i);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int i) {
        return StringFormats.nodeMinIntrinsicWidth(this, scope, measurable, i);
    }
}
