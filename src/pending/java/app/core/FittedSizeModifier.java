/*
 * Compose layout node that bounds its child by four optional dp limits, where a limit counts as
 * unset when DpValues.isSame matches it to NaN. resolveConstraints turns the set limits into pixel
 * constraints through the density. measure either clamps those into the incoming constraints, when
 * enforceFit is true, or takes incoming values for the unset limits. The four intrinsic methods
 * return the resolved size when it is fixed and otherwise constrain the child's own intrinsic. All
 * fields are mutable and are read again on every call, so changes take effect on the next measure.
 */
package app.core;

import androidx.compose.ui.layout.MeasureResult;

import androidx.compose.ui.layout.Placeable;

import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.unit.Density;

public final class FittedSizeModifier extends NodeBase implements LayoutAwareNode {
    public float minHeightDp;
    public float maxWidthDp;
    public float maxHeightDp;
    public float minWidthDp;
    /**
     * Chooses the measure path: true clamps all four resolved bounds into the parent's
     * constraints, false lets unset limits fall back to the parent's values.
     */
    public boolean enforceFit;

    public final long resolveConstraints(Density density) {
        int minWidth;
        int minHeightPx;
        // An unset maximum becomes Integer.MAX_VALUE; a negative pixel result is raised to 0.
        int maxWidth = DpValues.isSame(this.maxWidthDp, Float.NaN) ? Integer.MAX_VALUE : density.roundToPx(this.maxWidthDp);
        if (maxWidth < 0) {
            maxWidth = 0;
        }
        int maxHeight = DpValues.isSame(this.maxHeightDp, Float.NaN) ? Integer.MAX_VALUE : density.roundToPx(this.maxHeightDp);
        if (maxHeight < 0) {
            maxHeight = 0;
        }
        // Defaults to 0 so an unset or unusable minimum height leaves no lower bound.
        int minHeight = 0;
        if (DpValues.isSame(this.minWidthDp, Float.NaN)) {
            minWidth = 0;
        } else {
            minWidth = density.roundToPx(this.minWidthDp);
            // The minimum is capped at the maximum before the sign check, so a minimum above the
            // maximum never produces inverted constraints. Example: at density 2, minWidthDp 100
            // and maxWidthDp 80 give 200 and 160, so minWidth becomes 160.
            if (minWidth > maxWidth) {
                minWidth = maxWidth;
            }
            if (minWidth < 0) {
                minWidth = 0;
            }
            // minWidth can equal MAX_VALUE here only if maxWidth is MAX_VALUE too; such a minimum
            // is replaced with 0.
            if (minWidth == Integer.MAX_VALUE) {
                minWidth = 0;
            }
        }
        if (!DpValues.isSame(this.minHeightDp, Float.NaN)) {
            minHeightPx = density.roundToPx(this.minHeightDp);
            if (minHeightPx > maxHeight) {
                minHeightPx = maxHeight;
            }
            if (minHeightPx < 0) {
                minHeightPx = 0;
            }
            // Mirrors the width rule: a minimum equal to MAX_VALUE leaves minHeight at its default
            // 0.
            if (minHeightPx != Integer.MAX_VALUE) {
                minHeight = minHeightPx;
            }
        }
        return VideoComposables.createConstraints(minWidth, maxWidth, minHeight, maxHeight);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int width) {
        // When the resolved height is fixed, that height is reported without asking the child;
        // otherwise the child's value is constrained into the resolved range. The other three
        // intrinsic methods follow the same pattern.
        long resolveConstraints = this.resolveConstraints((Density) intrinsicMeasureScope);
        return ConstraintsUtil.hasFixedHeight(resolveConstraints)
                ? ConstraintsUtil.maxHeight(resolveConstraints)
                : VideoComposables.constrainHeight(intrinsicMeasurable.maxIntrinsicHeight(width), resolveConstraints);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int height) {
        long resolveConstraints = this.resolveConstraints((Density) intrinsicMeasureScope);
        return ConstraintsUtil.hasFixedWidth(resolveConstraints)
                ? ConstraintsUtil.maxWidth(resolveConstraints)
                : VideoComposables.constrainWidth(intrinsicMeasurable.maxIntrinsicWidth(height), resolveConstraints);
    }

    @Override
    public final MeasureResult measure_3p2s80s(Density density, Measurable measurable, long j) {
        long constraints;
        long resolveConstraints = this.resolveConstraints(density);
        // Each resolved bound goes through StringResources.clamp against the incoming minimum and
        // maximum of the same axis, so the parent's constraints win over the node's own.
        if (this.enforceFit) {
            constraints = VideoComposables.createConstraints(
                    StringResources.clamp(ConstraintsUtil.minWidth(resolveConstraints), ConstraintsUtil.minWidth(j), ConstraintsUtil.maxWidth(j)),
                    StringResources.clamp(ConstraintsUtil.maxWidth(resolveConstraints), ConstraintsUtil.minWidth(j), ConstraintsUtil.maxWidth(j)),
                    StringResources.clamp(ConstraintsUtil.minHeight(resolveConstraints), ConstraintsUtil.minHeight(j), ConstraintsUtil.maxHeight(j)),
                    StringResources.clamp(ConstraintsUtil.maxHeight(resolveConstraints), ConstraintsUtil.minHeight(j), ConstraintsUtil.maxHeight(j)));
        } else {
            int minWidth;
            int maxWidth;
            int minHeight;
            int maxHeight;
            // For each of the four bounds, a set dp limit uses the resolved value, and an unset
            // one takes the incoming value, adjusted so it cannot cross the resolved opposite
            // bound. Example: incoming minWidth 0, maxWidth 500, with only maxWidthDp set to 160
            // px, gives minWidth 0 and maxWidth 160.
            if (!DpValues.isSame(this.minWidthDp, Float.NaN)) {
                minWidth = ConstraintsUtil.minWidth(resolveConstraints);
            } else {
                minWidth = ConstraintsUtil.minWidth(j);
                // maxWidth is used here only as a temporary holding the resolved maximum; it is
                // always assigned again by the next block.
                maxWidth = ConstraintsUtil.maxWidth(resolveConstraints);
                if (minWidth > maxWidth) {
                    minWidth = maxWidth;
                }
            }
            if (!DpValues.isSame(this.maxWidthDp, Float.NaN)) {
                maxWidth = ConstraintsUtil.maxWidth(resolveConstraints);
            } else {
                maxWidth = ConstraintsUtil.maxWidth(j);
                // minHeight briefly holds the resolved minimum width here and is always reassigned
                // in the height block below, so that block has to stay after this one.
                minHeight = ConstraintsUtil.minWidth(resolveConstraints);
                if (maxWidth < minHeight) {
                    maxWidth = minHeight;
                }
            }
            if (!DpValues.isSame(this.minHeightDp, Float.NaN)) {
                minHeight = ConstraintsUtil.minHeight(resolveConstraints);
            } else {
                minHeight = ConstraintsUtil.minHeight(j);
                maxHeight = ConstraintsUtil.maxHeight(resolveConstraints);
                if (minHeight > maxHeight) {
                    minHeight = maxHeight;
                }
            }
            if (!DpValues.isSame(this.maxHeightDp, Float.NaN)) {
                maxHeight = ConstraintsUtil.maxHeight(resolveConstraints);
            } else {
                maxHeight = ConstraintsUtil.maxHeight(j);
                int minHeightLimit = ConstraintsUtil.minHeight(resolveConstraints);
                if (maxHeight < minHeightLimit) {
                    maxHeight = minHeightLimit;
                }
            }
            constraints = VideoComposables.createConstraints(minWidth, maxWidth, minHeight, maxHeight);
        }
        // The child is measured once with the chosen constraints, and this layout takes the
        // child's own measured width and height as its size.
        Placeable placeable = measurable.measure(constraints);
        int width = placeable.getWidth();
        int height = placeable.getHeight();
        // The placeable goes into a PlacementBlock that runs when the layout is placed; the block
        // is passed to density.layout together with LayoutDefaults.EMPTY.
        PlacementBlock placementBlock = new PlacementBlock(placeable, 12);
        return density.layout(width, height, LayoutDefaults.EMPTY, placementBlock);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int width) {
        long resolveConstraints = this.resolveConstraints((Density) intrinsicMeasureScope);
        return ConstraintsUtil.hasFixedHeight(resolveConstraints)
                ? ConstraintsUtil.maxHeight(resolveConstraints)
                : VideoComposables.constrainHeight(intrinsicMeasurable.minIntrinsicHeight(width), resolveConstraints);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int height) {
        long resolveConstraints = this.resolveConstraints((Density) intrinsicMeasureScope);
        return ConstraintsUtil.hasFixedWidth(resolveConstraints)
                ? ConstraintsUtil.maxWidth(resolveConstraints)
                : VideoComposables.constrainWidth(intrinsicMeasurable.minIntrinsicWidth(height), resolveConstraints);
    }
}
