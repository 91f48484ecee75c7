/*
 * Layout node for a scroll container: the child is measured without a limit along the scroll axis,
 * the container takes at most the incoming maximum size, and the overflow becomes the scroll range
 * written into the shared SwipeTarget. Intrinsic queries pass the cross-axis size through but ask
 * with an unbounded size when the given size lies on the scroll axis. measure also clamps the
 * current scroll value to the new range and records the viewport size.
 */
package app.core;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;

public final class ScrollContainerNode extends ModifierNodeBase implements IntrinsicMeasurePolicy2 {
    public boolean vertical;
    public SwipeTarget state;

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int width) {
        // For a horizontal scroller the child's width is unbounded, so the given width is replaced
        // by the largest int; a vertical scroller passes the width through.
        return this.vertical ? measurable.maxIntrinsicHeight(width) : measurable.maxIntrinsicHeight(0x7FFFFFFF);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int height) {
        return this.vertical ? measurable.maxIntrinsicWidth(0x7FFFFFFF) : measurable.maxIntrinsicWidth(height);
    }

    @Override
    public final LayoutResult measure_3p2s80s(LayoutScope scope, MeasurableChild measurable, long constraints) {
        ScrollConstraints.check(constraints, this.vertical ? ScrollAxis.Vertical : ScrollAxis.Horizontal);
        // The child is unbounded along the scroll axis.
        int maxHeight = this.vertical ? 0x7FFFFFFF : ConstraintUtils.maxHeight(constraints);
        // The cross axis keeps the incoming maximum, while the scroll axis gets the largest int.
        MeasuredChild placeable = measurable.measure(ConstraintUtils.derive(0, constraints, this.vertical ? ConstraintUtils.maxWidth(constraints) : 0x7FFFFFFF, 0, maxHeight, 5));
        // The container clamps the child to the maximum constraints, and the overflow is the
        // range; for a vertical scroller a 1500-high child with a 1000 maximum gives height 1000
        // and range 500, while a smaller child gives range 0.
        int width = Math.min(placeable.width, ConstraintUtils.maxWidth(constraints));
        int height = Math.min(placeable.height, ConstraintUtils.maxHeight(constraints));
        int scrollRange = (this.vertical ? placeable.height - height : placeable.width - width);
        SwipeTarget swipeTarget = this.state;
        MutableIntState maxValueState = swipeTarget.maxValueState;
        MutableIntState valueState = swipeTarget.valueState;
        maxValueState.setIntValue(scrollRange);
        // The clamp runs in a non-observable snapshot so reading the scroll value during measure
        // does not register a read that would trigger remeasurement; a value of 700 with a new
        // range of 500 becomes 500.
        Snapshot snapshot = Snapshot.Companion.createNonObservableSnapshot();
        try {
            Snapshot previous = snapshot.makeCurrent();
            try {
                if(valueState.getIntValue() > scrollRange) {
                    valueState.setIntValue(scrollRange);
                }
            }
            finally {
                // The nested finally blocks restore the previous snapshot and then dispose this
                // one even if the clamp throws.
                snapshot.restoreCurrent(previous);
            }
        }
        finally {
            snapshot.dispose();
        }
        SwipeTarget updatedTarget = this.state;
        // The viewport size is the container's own size along the scroll axis.
        updatedTarget.viewportSizeState.setIntValue((this.vertical ? height : width));
        KeyDispatchAction placeAction = new KeyDispatchAction(scrollRange, this, 0, placeable);
        // No alignment lines are reported; the placement action receives the scroll range, this
        // node and the measured child.
        return scope.layout(width, height, EmptyCollection.INSTANCE, placeAction);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int width) {
        return this.vertical ? measurable.minIntrinsicHeight(width) : measurable.minIntrinsicHeight(0x7FFFFFFF);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int height) {
        return this.vertical ? measurable.minIntrinsicWidth(0x7FFFFFFF) : measurable.minIntrinsicWidth(height);
    }
}
