/*
 * Sizes a child to the width-to-height ratio in aspectRatio. measure tries up to eight candidate
 * sizes, each from one constraint edge (max width, max height, min width, min height), first
 * requiring the candidate to fit the constraints and then accepting it anyway. The first non-zero
 * candidate becomes the child's constraints, and if none is found the child is measured with the
 * incoming constraints unchanged. Intrinsic queries answer from the ratio whenever the given
 * dimension is finite and defer to the child otherwise. A packed result of 0 means no candidate.
 */
package app.core;

import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;

public final class AspectRatioModifier extends BaseNode implements IntrinsicMeasurePolicy2 {
    public float aspectRatio;

    /**
     * Candidate from the max width: height = round(width / aspectRatio); for example ratio 1.5 and
     * max width 300 give 300 by 200. An unbounded width, a height of 0 or less, or a size outside
     * the constraints when byMaxWidth is set yields 0.
     */
    public final long heightForWidth(long constraints, boolean byMaxWidth) {
        int width = PackedConstraints.maxWidth(constraints);
        if (width != Integer.MAX_VALUE) {
            int height = MathUtils.roundToInt(width / aspectRatio);
            if (height > 0) {
                long iSize = ButtonTheme.intSize(width, height);
                if (!byMaxWidth || VideoComposables.fits(constraints, iSize)) {
                    return iSize;
                }
            }
        }
        return 0L;
    }

    /**
     * Mirror of heightForWidth from the max height: width = round(height * aspectRatio), so ratio
     * 1.5 and max height 200 give 300 by 200; an unbounded height, a width of 0 or less, or a
     * failed fit check yields 0.
     */
    public final long widthForHeight(long constraints, boolean byMaxHeight) {
        int height = PackedConstraints.maxHeight(constraints);
        if (height != Integer.MAX_VALUE) {
            int width = MathUtils.roundToInt(height * aspectRatio);
            if (width > 0) {
                long iSize = ButtonTheme.intSize(width, height);
                if (!byMaxHeight) {
                    return iSize;
                }
                if (VideoComposables.fits(constraints, iSize)) {
                    return iSize;
                }
            }
        }
        return 0L;
    }

    /**
     * Works from the min height with no unbounded check; a min height of 0 gives width 0 and
     * therefore no candidate.
     */
    public final long minWidthForHeight(long constraints, boolean byMinHeight) {
        int height = PackedConstraints.minHeight(constraints);
        int width = MathUtils.roundToInt(height * aspectRatio);
        if (width > 0) {
            long iSize = ButtonTheme.intSize(width, height);
            if (!byMinHeight) {
                return iSize;
            }
            if (VideoComposables.fits(constraints, iSize)) {
                return iSize;
            }
        }
        return 0L;
    }

    /**
     * Works from the min width with no unbounded check: height = round(width / aspectRatio), so a
     * min width of 0 yields 0.
     */
    public final long minHeightForWidth(long constraints, boolean byMinWidth) {
        int width = PackedConstraints.minWidth(constraints);
        int height = MathUtils.roundToInt(width / aspectRatio);
        if (height > 0) {
            long iSize = ButtonTheme.intSize(width, height);
            if (!byMinWidth) {
                return iSize;
            }
            if (VideoComposables.fits(constraints, iSize)) {
                return iSize;
            }
        }
        return 0L;
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope measureScope, IntrinsicMeasurable measurable, int width) {
        // For a finite width the height comes from the ratio, e.g. width 100 at ratio 2 gives 50;
        // an unbounded width is answered by the child.
        if (width != Integer.MAX_VALUE) {
            return MathUtils.roundToInt(width / aspectRatio);
        }
        return measurable.maxIntrinsicHeight(width);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope measureScope, IntrinsicMeasurable measurable, int height) {
        // For a finite height the width comes from the ratio, e.g. height 50 at ratio 2 gives 100;
        // an unbounded height is answered by the child.
        if (height != Integer.MAX_VALUE) {
            return MathUtils.roundToInt(height * aspectRatio);
        }
        return measurable.maxIntrinsicWidth(height);
    }

    @Override
    public final LayoutResult measure_3p2s80s(LayoutScope measureScope, MeasurableItem measurable, long constraints) {
        // Try each sizing strategy in turn, first respecting the constraints, then ignoring them.
        long size = this.heightForWidth(constraints, true);
        if (SizeCompare.isEqual(size, 0L)) {
            size = this.widthForHeight(constraints, true);
            if (SizeCompare.isEqual(size, 0L)) {
                size = this.minHeightForWidth(constraints, true);
                if (SizeCompare.isEqual(size, 0L)) {
                    size = this.minWidthForHeight(constraints, true);
                    if (SizeCompare.isEqual(size, 0L)) {
                        size = this.heightForWidth(constraints, false);
                        if (SizeCompare.isEqual(size, 0L)) {
                            size = this.widthForHeight(constraints, false);
                            if (SizeCompare.isEqual(size, 0L)) {
                                size = this.minHeightForWidth(constraints, false);
                                if (SizeCompare.isEqual(size, 0L)) {
                                    size = this.minWidthForHeight(constraints, false);
                                    if (SizeCompare.isEqual(size, 0L)) {
                                        size = 0L;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A found size is turned into constraints built from its width and height; the layout then
        // uses the size the child actually reports.
        final PlacedItem placeable = measurable.measure(!SizeCompare.isEqual(size, 0L)
                ? LegacyStrategy.constraintsOf((int) (size >> 32), (int) (size & 0xFFFFFFFFL))
                : constraints);
        final int width = placeable.width;
        final int height = placeable.height;
        return measureScope.layout(width, height, EmptyCollection.INSTANCE, new DispatchFunction(placeable, 2));
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope measureScope, IntrinsicMeasurable measurable, int width) {
        // Min and max intrinsic heights agree for a finite width, since both come only from the
        // ratio.
        if (width != Integer.MAX_VALUE) {
            return MathUtils.roundToInt(width / aspectRatio);
        }
        return measurable.minIntrinsicHeight(width);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope measureScope, IntrinsicMeasurable measurable, int height) {
        if (height != Integer.MAX_VALUE) {
            return MathUtils.roundToInt(height * aspectRatio);
        }
        return measurable.minIntrinsicWidth(height);
    }
}
