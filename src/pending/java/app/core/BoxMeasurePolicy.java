/*
 * Measure policy that stacks children in one box. Every child is measured with the same
 * constraints, and the box takes the largest child width and height, never less than the incoming
 * minimums. Placement goes to lambdas that receive this policy. With no children the box is the
 * minimum size and nothing is placed.
 */
package app.core;

import androidx.compose.ui.layout.MeasureResult;

import androidx.compose.ui.layout.Placeable;

import java.util.List;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.Density;
import kotlin.collections.EmptyMap;
import androidx.compose.ui.Alignment;

public final class BoxMeasurePolicy implements MeasurePolicy {
    /**
     * Handed to the placement lambdas through this policy and compared in equals; hashCode calls
     * it, so it must be non-null.
     */
    public final Alignment alignment;
    /**
     * True gives children the incoming constraints unchanged; false drops their minimums, so a
     * child may be smaller than the box.
     */
    public final boolean propagateMinConstraints;

    public BoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        this.alignment = alignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, List list, int i) {
        return StringFormats.policyMaxIntrinsicHeight(this, scope, list, i);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope scope, List list, int i) {
        return StringFormats.policyMinIntrinsicWidth(this, scope, list, i);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, List list, int i) {
        return StringFormats.policyMaxIntrinsicWidth(this, scope, list, i);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BoxMeasurePolicy)) {
            return false;
        }
        BoxMeasurePolicy boxMeasurePolicy = (BoxMeasurePolicy) obj;
        return ObjectsUtil.areEqual(this.alignment, boxMeasurePolicy.alignment)
                && this.propagateMinConstraints == boxMeasurePolicy.propagateMinConstraints;
    }

    public final int hashCode() {
        // 1231 and 1237 are what Boolean.hashCode returns for true and false, so policies that are
        // equal hash alike.
        return (this.alignment.hashCode() * 31) + (this.propagateMinConstraints ? 1231 : 1237);
    }

    @Override
    public final MeasureResult measure_3p2s80s(Density density, List list, long constraints) {
        long childConstraints;
        if (list.isEmpty()) {
            return density.layout(ConstraintValues.minWidth(constraints), ConstraintValues.minHeight(constraints),
                    EmptyMap.INSTANCE, ActionLambda2.EMPTY_PLACEMENT);
        }
        if (this.propagateMinConstraints) {
            childConstraints = constraints;
        } else {
            // drop the minimum width and height for the children
            childConstraints = ConstraintValues.copy(0, constraints, 0, 0, 0, 10);
        }
        // Single-child path: needs no array and no running maxima.
        if (list.size() == 1) {
            Measurable measurable = (Measurable) list.get(0);
            measurable.getParentData();
            Placeable placeable = measurable.measure(childConstraints);
            // Example: min width 100 and a child 80 wide give a box 100 wide; a child 150 wide
            // gives 150.
            int width = Math.max(ConstraintValues.minWidth(constraints), placeable.getWidth());
            int height = Math.max(ConstraintValues.minHeight(constraints), placeable.getHeight());
            return density.layout(width, height, EmptyMap.INSTANCE,
                    new DrawLambda(placeable, measurable, density, width, height, this));
        }
        Placeable[] placeableArr = new Placeable[list.size()];
        // Mutable holders for the running maximum width and height, seeded with the incoming
        // minimums and passed on to the placement lambda.
        RetryState seqNum = new RetryState(0);
        seqNum.value = ConstraintValues.minWidth(constraints);
        RetryState seqNum2 = new RetryState(0);
        seqNum2.value = ConstraintValues.minHeight(constraints);
        int size = list.size();
        // Example: minimums 100x0 and children 80x50 and 120x30 give a box of 120x50.
        for (int i = 0; i < size; i++) {
            Measurable measurable2 = (Measurable) list.get(i);
            measurable2.getParentData();
            Placeable placeable2 = measurable2.measure(childConstraints);
            placeableArr[i] = placeable2;
            seqNum.value = Math.max(seqNum.value, placeable2.getWidth());
            seqNum2.value = Math.max(seqNum2.value, placeable2.getHeight());
        }
        // Every child is measured before layout, so the final box size is known when the children
        // are placed.
        return density.layout(seqNum.value, seqNum2.value, EmptyMap.INSTANCE,
                new PlaceChildrenLambda(placeableArr, list, density, seqNum, seqNum2, this, 0));
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope scope, List list, int i) {
        return StringFormats.policyMinIntrinsicHeight(this, scope, list, i);
    }

    public final String toString() {
        // Builds BoxMeasurePolicy(alignment=..., propagateMinConstraints=...); appendAndClose
        // receives the boolean and the closing ')'.
        StringBuilder sb = new StringBuilder("BoxMeasurePolicy(alignment=");
        sb.append(this.alignment);
        sb.append(", propagateMinConstraints=");
        return ComposeHelpers2.appendAndClose(sb, this.propagateMinConstraints, ')');
    }
}
