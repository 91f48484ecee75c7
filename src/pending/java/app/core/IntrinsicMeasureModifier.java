/*
 * Layout modifier node that measures its single child with the incoming constraints and reports
 * exactly the child's width and height. Placement is deferred to a MultiLambda built from this
 * node, the measure scope and the child's placeable. The four intrinsic size queries are not
 * computed here but passed to StringFormats together with this node.
 */
package app.core;

public final class IntrinsicMeasureModifier extends ModifierNodeBase implements LayoutMeasureNode {

    public boolean needsRemeasure;
    public UnaryFunction content;

    @Override
    public final int maxIntrinsicHeight(IntrinsicsScope scope, IntrinsicsMeasurable measurable, int i) {
        return StringFormats.maxHeight(this, scope, measurable, i);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicsScope scope, IntrinsicsMeasurable measurable, int i) {
        return StringFormats.maxWidth(this, scope, measurable, i);
    }

    @Override
    public final MeasureOutcome measure_3p2s80s(MeasureContext scope, MeasurableChild measurable, long j) {
        // Constraints j pass through unchanged, so this node neither narrows nor widens what the
        // child may take.
        PlaceableItem placeable = measurable.measure(j);
        int width = placeable.width;
        int height = placeable.height;
        // 26 selects the MultiLambda variant, and EmptyValues.map is given to layout as the
        // alignment lines.
        MultiLambda multiLambda = new MultiLambda(this, 26, scope, placeable);
        return scope.layout(width, height, EmptyValues.map, multiLambda);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicsScope scope, IntrinsicsMeasurable measurable, int i) {
        return StringFormats.minHeight(this, scope, measurable, i);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicsScope scope, IntrinsicsMeasurable measurable, int i) {
        return StringFormats.minWidth(this, scope, measurable, i);
    }
}
