/*
 * Layout modifier node that measures its one child with the incoming constraints and sizes itself
 * to exactly the child's width and height. Placement is deferred to a MultiLambda that holds this
 * node, the placeable and the scope. Intrinsic size queries go to LazyListBuilder helpers, and the
 * node itself is passed to each helper and to the placement lambda, which is how its fillMaxWidth,
 * fraction and minSize fields reach them.
 */
package app.core;

import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;

public final class MeasuringModifierNode extends BaseModifierNode implements IntrinsicMeasurePolicy2 {
    public boolean fillMaxWidth;
    public float fraction;
    public float minSize;

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope measureScope, IntrinsicMeasurable measurable, int i) {
        // The max-height query uses measureMinIntrinsicHeight, while the min-height query below
        // uses the Horizontal variant.
        return LazyListBuilder.measureMinIntrinsicHeight(this, measureScope, measurable, i);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope measureScope, IntrinsicMeasurable measurable, int i) {
        // Likewise, the max-width query uses measureMinIntrinsicWidth, and the Horizontal variant
        // answers min width.
        return LazyListBuilder.measureMinIntrinsicWidth(this, measureScope, measurable, i);
    }

    @Override
    public final LayoutResult measure_3p2s80s(LayoutScope scope, MeasurableChild measurable, long j) {
        PlaceableChild placeable = measurable.measure(j);
        int i = placeable.width;
        int i2 = placeable.height;
        MultiLambda multiLambda = new MultiLambda(this, 25, placeable, scope);
        // The layout declares no alignment lines, and the child is placed only when the layout
        // runs the MultiLambda.
        return scope.layout(i, i2, EmptyCollection.INSTANCE, multiLambda);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope measureScope, IntrinsicMeasurable measurable, int i) {
        return LazyListBuilder.measureMinIntrinsicHeightHorizontal(this, measureScope, measurable, i);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope measureScope, IntrinsicMeasurable measurable, int i) {
        return LazyListBuilder.measureMinIntrinsicWidthHorizontal(this, measureScope, measurable, i);
    }
}
