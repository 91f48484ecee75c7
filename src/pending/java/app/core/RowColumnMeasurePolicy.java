/*
 * Measures and places children in a row (orientation 1) or a column (orientation 2). measure first
 * measures each child without weight in the main-axis space still left. It then splits what
 * remains of the target size among the weighted children in proportion to weight, handing out
 * rounding leftovers one pixel at a time. The child sizes go to the horizontal or vertical
 * Arrangement for positions, and layout returns with a placement lambda built from helper and
 * those positions. Intrinsic sizes are delegated to LambdaDispatcher functions picked by
 * orientation. equals and hashCode cover all five fields.
 */
package app.core;

import androidx.compose.ui.layout.MeasureResult;

import androidx.compose.ui.layout.MeasureScope;

import androidx.compose.ui.layout.Placeable;

import java.util.List;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.Density;
import androidx.compose.foundation.layout.Arrangement;

public final class RowColumnMeasurePolicy implements MeasurePolicy {
    /**
     * Gap between children, converted to whole pixels with roundToPx wherever it is used.
     */
    public final float arrangementSpacing;
    /**
     * Passed to the placement helper. It must not be null, because equals and hashCode call
     * methods on it.
     */
    public final CrossAlignment crossAxisAlignment;
    public final Arrangement.Horizontal horizontalArrangement;
    /**
     * 1 lays children out as a row and 2 as a column.
     */
    public final int orientation;
    public final Arrangement.Vertical verticalArrangement;
    public RowColumnMeasurePolicy(int orientation, Arrangement.Horizontal horizontalArrangement, Arrangement.Vertical verticalArrangement, float arrangementSpacing, CrossAlignment crossAxisAlignment) {
        super();
        this.orientation = orientation;
        this.horizontalArrangement = horizontalArrangement;
        this.verticalArrangement = verticalArrangement;
        this.arrangementSpacing = arrangementSpacing;
        this.crossAxisAlignment = crossAxisAlignment;
    }

    @Override
    public int maxIntrinsicHeight(MeasureScope scope, List measurables, int width) {
        int intValue;
        // Each intrinsic method passes the measurables, the given size and the spacing in pixels
        // to a dispatcher function, choosing one for rows and another for any other orientation;
        // the boxed result is unboxed to an int.
        if(this.orientation == 1) {
            intValue = ((Number)LambdaDispatcher.LIST_ALIGN_FIRST.invoke(measurables, Integer.valueOf(width), Integer.valueOf(((int)scope.roundToPx(this.arrangementSpacing))))).intValue();
        }
        else {
            intValue = ((Number)LambdaDispatcher.LIST_ALIGN_FIFTH.invoke(measurables, Integer.valueOf(width), Integer.valueOf(((int)scope.roundToPx(this.arrangementSpacing))))).intValue();
        }

        return intValue;
    }

    @Override
    public int maxIntrinsicWidth(MeasureScope scope, List measurables, int heights) {
        int intValue;
        if(this.orientation == 1) {
            intValue = ((Number)LambdaDispatcher.LIST_ALIGN_FOURTH.invoke(measurables, Integer.valueOf(heights), Integer.valueOf(((int)scope.roundToPx(this.arrangementSpacing))))).intValue();
        }
        else {
            intValue = ((Number)LambdaDispatcher.LIST_ALIGN_EIGHTH.invoke(measurables, Integer.valueOf(heights), Integer.valueOf(((int)scope.roundToPx(this.arrangementSpacing))))).intValue();
        }

        return intValue;
    }

    @Override
    public int minIntrinsicHeight(MeasureScope scope, List measurables, int width) {
        int intValue;
        if(this.orientation == 1) {
            intValue = ((Number)LambdaDispatcher.LIST_ALIGN_SECOND.invoke(measurables, Integer.valueOf(width), Integer.valueOf(((int)scope.roundToPx(this.arrangementSpacing))))).intValue();
        }
        else {
            intValue = ((Number)LambdaDispatcher.LIST_ALIGN_SIXTH.invoke(measurables, Integer.valueOf(width), Integer.valueOf(((int)scope.roundToPx(this.arrangementSpacing))))).intValue();
        }

        return intValue;
    }

    @Override
    public int minIntrinsicWidth(MeasureScope scope, List measurables, int heights) {
        int intValue;
        if(this.orientation == 1) {
            intValue = ((Number)LambdaDispatcher.LIST_ALIGN_THIRD.invoke(measurables, Integer.valueOf(heights), Integer.valueOf(((int)scope.roundToPx(this.arrangementSpacing))))).intValue();
        }
        else {
            intValue = ((Number)LambdaDispatcher.LIST_ALIGN_SEVENTH.invoke(measurables, Integer.valueOf(heights), Integer.valueOf(((int)scope.roundToPx(this.arrangementSpacing))))).intValue();
        }

        return intValue;
    }

    @Override
    public boolean equals(Object other) {
        boolean result = true;
        if(this != other) {
            // Two policies are equal when orientation, both arrangements, spacing and cross
            // alignment all match; spacing is compared through DimensionValue.isEqual rather than
            // ==.
            if(other instanceof RowColumnMeasurePolicy && this.orientation == ((RowColumnMeasurePolicy)other).orientation && ObjectsUtil.equal(this.horizontalArrangement, ((RowColumnMeasurePolicy)other).horizontalArrangement) && ObjectsUtil.equal(this.verticalArrangement, ((RowColumnMeasurePolicy)other).verticalArrangement) && DimensionValue.isEqual(this.arrangementSpacing, ((RowColumnMeasurePolicy)other).arrangementSpacing) && this.crossAxisAlignment.equals(((RowColumnMeasurePolicy)other).crossAxisAlignment)) {
                return result;
            }

            result = false;
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Fields are combined with a multiply-by-31 chain. A null horizontal or vertical
        // arrangement contributes 0, so policies missing the same arrangement still hash alike.
        int orientationHash = ComposeHelpers2.hashInt(this.orientation) * 0x1F;
        Arrangement.Horizontal horizontalArrangement = this.horizontalArrangement;
        int hashcode = 0;
        int combined = (orientationHash + (horizontalArrangement == null ? 0 : horizontalArrangement.hashCode())) * 0x1F;
        Arrangement.Vertical verticalArrangement = this.verticalArrangement;
        if(verticalArrangement != null) {
            hashcode = verticalArrangement.hashCode();
        }

        return this.crossAxisAlignment.hashCode() + ComposeHelpers.hashIntMix(1, ComposeHelpers.hashFloatMix(this.arrangementSpacing, (combined + hashcode) * 0x1F, 0x1F), 0x1F);
    }

    @Override
    public MeasureResult measure(Density density, List measurables, long constraints) {
        // One slot per child. A slot stays null until its child is measured, and the second pass
        // uses null to find the weighted children.
        Placeable[] placeables = new Placeable[measurables.size()];
        CrossAlignment crossAxisAlignment = this.crossAxisAlignment;
        int orientation = this.orientation;
        Arrangement.Horizontal horizontalArrangement = this.horizontalArrangement;
        Arrangement.Vertical verticalArrangement = this.verticalArrangement;
        float arrangementSpacing = this.arrangementSpacing;
        // helper receives the configuration, the measurables and this placeables array, so the
        // placement lambda created at the end sees the same array filled in here.
        StreamDescriptor helper = new StreamDescriptor(orientation, horizontalArrangement, verticalArrangement, arrangementSpacing, crossAxisAlignment, measurables, placeables);
        int size = measurables.size();
        // Constraints laid out as main axis (width slots) and cross axis (height slots)
        long axisConstraints = VideoComposables.packConstraints(
                orientation == 1 ? ConstraintsUtil.minWidth(constraints) : ConstraintsUtil.minHeight(constraints),
                orientation == 1 ? ConstraintsUtil.maxWidth(constraints) : ConstraintsUtil.maxHeight(constraints),
                orientation == 1 ? ConstraintsUtil.minHeight(constraints) : ConstraintsUtil.minWidth(constraints),
                orientation == 1 ? ConstraintsUtil.maxHeight(constraints) : ConstraintsUtil.maxWidth(constraints));
        long spacingPx = density.roundToPx(arrangementSpacing);
        int weightChildrenCount = 0;
        int index = 0;
        // Main-axis pixels already used by unweighted children and the gaps after them.
        long fixedSpace = 0L;
        // The gap added after the most recent unweighted child, kept so the trailing gap can be
        // removed.
        int spaceAfterLast = 0;
        float totalWeight = 0.0F;
        int crossAxisSpace = 0;
        ChildLayoutData[] childData;
        int helperOrientation;
        while (true) {
            // helper.index is compared with 1 to choose the width or height of a placeable.
            // resolvedItems holds each child's layout data, indexed like measurables.
            helperOrientation = helper.index;
            childData = helper.resolvedItems;
            if (index >= size) {
                break;
            }

            Measurable child = (Measurable) measurables.get(index);
            float weight = RowColumnUtil.weightOf(childData[index]);
            // A weighted child is only counted here; it is measured in the second pass, once the
            // leftover space is known.
            if (weight > 0.0F) {
                totalWeight += weight;
                ++weightChildrenCount;
            }
            else {
                // Because of the packing above, maxWidth of axisConstraints is the main-axis
                // maximum: the width for a row and the height for a column.
                int mainAxisMax = ConstraintsUtil.maxWidth(axisConstraints);
                Placeable placeable = placeables[index];
                if (placeable == null) {
                    int available;
                    // An unbounded main axis gives the child unbounded room; otherwise the child
                    // gets what is left, never below 0. With a maximum of 300 and 120 already
                    // used, the child may take up to 180.
                    if (mainAxisMax == Integer.MAX_VALUE) {
                        available = Integer.MAX_VALUE;
                    }
                    else {
                        long left = mainAxisMax - fixedSpace;
                        if (left < 0L) {
                            left = 0L;
                        }
                        available = (int) left;
                    }

                    // The child gets 0 to available on the main axis and 0 to the cross-axis
                    // maximum, turned back into real width and height by toConstraints for this
                    // orientation.
                    placeable = child.measure(RowColumnUtil.toConstraints(orientation, VideoComposables.packConstraints(0, available, 0, ConstraintsUtil.maxHeight(axisConstraints))));
                }

                int spacing = (int) spacingPx;
                long left = mainAxisMax - fixedSpace;
                long remaining = left - (helperOrientation == 1 ? placeable.getWidth() : placeable.getHeight());
                if (remaining < 0L) {
                    remaining = 0L;
                }

                // The gap after a child is cut to whatever space remains after it, so gaps never
                // push past the maximum. With a maximum of 300, 250 used, a child of 40 and
                // spacing 16, only 10 is added.
                spaceAfterLast = Math.min(spacing, (int) remaining);
                fixedSpace += (long) ((helperOrientation == 1 ? placeable.getWidth() : placeable.getHeight()) + spaceAfterLast);
                // The cross size is the largest cross extent of any child measured so far.
                crossAxisSpace = Math.max(crossAxisSpace, helperOrientation == 1 ? placeable.getHeight() : placeable.getWidth());
                placeables[index] = placeable;
            }

            ++index;
        }

        int weightedSpace;
        // Example: children of 50 and 60 with spacing 8 give 50 + 8 + 60 + 8 = 126, which drops to
        // 118 once the trailing gap is removed.
        if (weightChildrenCount == 0) {
            // No spacing follows the last child
            fixedSpace -= (long) spaceAfterLast;
            weightedSpace = 0;
        }
        else {
            int targetSpace;
            // Weighted children fill up to the main-axis maximum when it is bounded; against an
            // unbounded maximum they share only what the minimum leaves.
            if (totalWeight > 0.0F && ConstraintsUtil.maxWidth(axisConstraints) != Integer.MAX_VALUE) {
                targetSpace = ConstraintsUtil.maxWidth(axisConstraints);
            }
            else {
                targetSpace = ConstraintsUtil.minWidth(axisConstraints);
            }

            // Gaps between the weighted children themselves; the gaps after unweighted children
            // are already inside fixedSpace.
            long arrangementSpacingTotal = (weightChildrenCount - 1) * spacingPx;
            long remainingToTarget = targetSpace - fixedSpace - arrangementSpacingTotal;
            if (remainingToTarget < 0L) {
                remainingToTarget = 0L;
            }

            float weightUnitSpace;
            if (totalWeight > 0.0F) {
                // Space per unit of weight. With target 300, 100 fixed, two weighted children of
                // weight 1 and 2 and spacing 8, remainingToTarget is 300 - 100 - 8 = 192 and each
                // unit gets 64, so the children get 64 and 128.
                weightUnitSpace = remainingToTarget / totalWeight;
            }
            else {
                weightUnitSpace = 0.0F;
            }

            // remainder ends as the pixels lost or gained by rounding each share. Splitting 100
            // over three children of weight 1 gives 33.33 each, rounded to 33, which leaves 1.
            long remainder = remainingToTarget;
            int weightIndex = 0;
            while (weightIndex < size) {
                float itemWeight = RowColumnUtil.weightOf(childData[weightIndex]);
                float weightedSize = itemWeight * weightUnitSpace;
                // An IllegalArgumentException from roundToInt is rethrown with the intermediate
                // values of this calculation in the message and the original exception as its
                // cause.
                try {
                    remainder -= (long) CoroutineBuildersKt.roundToInt(weightedSize);
                    ++weightIndex;
                }
                catch (IllegalArgumentException e) {
                    IllegalArgumentException detailed = new IllegalArgumentException("This log indicates a hard-to-reproduce Compose issue, modified with additional debugging details. Please help us by adding your experiences to the bug link provided. Thank you for helping us improve Compose. https://issuetracker.google.com/issues/297974033 mainAxisMax " + ConstraintsUtil.maxWidth(axisConstraints) + "mainAxisMin " + ConstraintsUtil.minWidth(axisConstraints) + "targetSpace " + targetSpace + "arrangementSpacingPx " + spacingPx + "weightChildrenCount " + weightChildrenCount + "fixedSpace " + fixedSpace + "arrangementSpacingTotal " + arrangementSpacingTotal + "remainingToTarget " + remainingToTarget + "totalWeight " + totalWeight + "weightUnitSpace " + weightUnitSpace + "itemWeight " + itemWeight + "weightedSize " + weightedSize);
                    detailed.initCause(e);
                    throw detailed;
                }
            }

            int weightedMainAxisSize = 0;
            // Second pass: it visits only the slots that are still null, which by now are the
            // weighted children.
            for (int childIndex = 0; childIndex < size; ++childIndex) {
                if (placeables[childIndex] == null) {
                    Measurable child = (Measurable) measurables.get(childIndex);
                    ChildLayoutData data = childData[childIndex];
                    float itemWeight = RowColumnUtil.weightOf(data);
                    // A null slot without a positive weight means the two passes disagree, so
                    // measurement stops with IllegalStateException.
                    if (!(itemWeight > 0.0F)) {
                        throw new IllegalStateException("All weights <= 0 should have placeables");
                    }

                    // Each child takes one pixel from the rounding remainder, or gives one back if
                    // the remainder is negative, until the remainder reaches 0. In the three-way
                    // split of 100 the first child gets 34 and the others 33, for a total of 100.
                    int remainderUnit = Long.signum(remainder);
                    remainder -= (long) remainderUnit;
                    float weightedSize = weightUnitSpace * itemWeight;
                    // Clamped at 0 so a negative remainder step cannot give a negative size.
                    int childMainAxisSize = Math.max(0, CoroutineBuildersKt.roundToInt(weightedSize) + remainderUnit);
                    long childConstraints;
                    try {
                        // A child whose data has fill set, or that has no data, gets a fixed main
                        // size with minimum equal to maximum; otherwise its minimum is 0 and it
                        // may end up smaller. A size of Integer.MAX_VALUE always gets minimum 0.
                        childConstraints = RowColumnUtil.toConstraints(orientation, VideoComposables.packConstraints((data != null ? data.fill : true) && childMainAxisSize != Integer.MAX_VALUE ? childMainAxisSize : 0, childMainAxisSize, 0, ConstraintsUtil.maxHeight(axisConstraints)));
                    }
                    catch (IllegalArgumentException e) {
                        IllegalArgumentException detailed = new IllegalArgumentException("This log indicates a hard-to-reproduce Compose issue, modified with additional debugging details. Please help us by adding your experiences to the bug link provided. Thank you for helping us improve Compose. https://issuetracker.google.com/issues/300280216 mainAxisMax " + ConstraintsUtil.maxWidth(axisConstraints) + "mainAxisMin " + ConstraintsUtil.minWidth(axisConstraints) + "targetSpace " + targetSpace + "arrangementSpacingPx " + spacingPx + "weightChildrenCount " + weightChildrenCount + "fixedSpace " + fixedSpace + "arrangementSpacingTotal " + arrangementSpacingTotal + "remainingToTarget " + remainingToTarget + "totalWeight " + totalWeight + "weightUnitSpace " + weightUnitSpace + "weight " + itemWeight + "weightedSize " + weightedSize + "remainderUnit " + remainderUnit + "childMainAxisSize " + childMainAxisSize);
                        detailed.initCause(e);
                        throw detailed;
                    }

                    Placeable placeable = child.measure(childConstraints);
                    // Sums the actual main sizes of the weighted children, which can differ from
                    // their shares.
                    weightedMainAxisSize = (helperOrientation == 1 ? placeable.getWidth() : placeable.getHeight()) + weightedMainAxisSize;
                    crossAxisSpace = Math.max(crossAxisSpace, helperOrientation == 1 ? placeable.getHeight() : placeable.getWidth());
                    placeables[childIndex] = placeable;
                }
            }

            // The weighted sizes plus their gaps, clamped between 0 and the space left after the
            // unweighted children.
            weightedSpace = (int) StringResources.coerceInLong(weightedMainAxisSize + arrangementSpacingTotal, 0L, ConstraintsUtil.maxWidth(axisConstraints) - fixedSpace);
        }

        long mainAxisTotal = fixedSpace + weightedSpace;
        // The layout is at least the main-axis minimum, and a negative total counts as 0.
        int mainAxisLayoutSize = Math.max((int) (mainAxisTotal < 0L ? 0L : mainAxisTotal), ConstraintsUtil.minWidth(axisConstraints));
        ConstraintsUtil.maxHeight(axisConstraints);
        int crossAxisMin = ConstraintsUtil.minHeight(axisConstraints);
        // The cross size is the largest child cross extent, but at least the cross-axis minimum.
        int crossAxisLayoutSize = Math.max(crossAxisSpace, Math.max(crossAxisMin, 0));
        int[] mainAxisPositions = new int[size];
        for (int i = 0; i < size; ++i) {
            mainAxisPositions[i] = 0;
        }

        // Every slot is filled by now: the first pass measured each unweighted child and the
        // second pass each weighted one.
        int[] childrenMainAxisSize = new int[size];
        for (int i = 0; i < size; ++i) {
            Placeable placeable = placeables[i];
            childrenMainAxisSize[i] = helperOrientation == 1 ? placeable.getWidth() : placeable.getHeight();
        }

        // A column takes positions from the vertical arrangement. Any other orientation uses the
        // horizontal one, which also gets the layout direction so it can handle right-to-left
        // layouts.
        if (orientation == 2) {
            Arrangement.Vertical vertical = helper.source;
            // A missing arrangement for the active axis fails here with IllegalArgumentException,
            // before any placement.
            if (vertical == null) {
                throw new IllegalArgumentException("null verticalArrangement in Column");
            }

            vertical.arrange(density, mainAxisLayoutSize, childrenMainAxisSize, mainAxisPositions);
        }
        else {
            Arrangement.Horizontal horizontal = helper.config;
            if (horizontal == null) {
                throw new IllegalArgumentException("null horizontalArrangement in Row");
            }

            horizontal.arrange(density, mainAxisLayoutSize, childrenMainAxisSize, density.getLayoutDirection(), mainAxisPositions);
        }

        ChildPlacements placements = new ChildPlacements(mainAxisPositions, crossAxisLayoutSize, mainAxisLayoutSize, size);
        // Sizes were computed as main and cross. For a column they are swapped back so that layout
        // receives width first and height second.
        if (this.orientation != 1) {
            int swap = mainAxisLayoutSize;
            mainAxisLayoutSize = crossAxisLayoutSize;
            crossAxisLayoutSize = swap;
        }

        // No alignment lines are reported; MultiLambda places the children using helper,
        // placements and density.
        return density.layout(mainAxisLayoutSize, crossAxisLayoutSize, EmptyCollection.INSTANCE, new MultiLambda(helper, 28, placements, density));
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("RowColumnMeasurePolicy(orientation=");
        // Prints Horizontal for 1, Vertical for 2 and "null" for any other orientation; the
        // cross-axis size is always reported as Wrap.
        builder.append((this.orientation == 1 ? "Horizontal" : (this.orientation == 2 ? "Vertical" : "null")));
        builder.append(", horizontalArrangement=");
        builder.append(this.horizontalArrangement);
        builder.append(", verticalArrangement=");
        builder.append(this.verticalArrangement);
        builder.append(", arrangementSpacing=");
        builder.append((Object) DimensionValue.toDisplayString(this.arrangementSpacing));
        builder.append(", crossAxisSize=");
        builder.append("Wrap");
        builder.append(", crossAxisAlignment=");
        builder.append(this.crossAxisAlignment);
        builder.append(')');
        return builder.toString();
    }
}
