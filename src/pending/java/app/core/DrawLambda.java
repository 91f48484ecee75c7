/*
 * Placement callback for one child of a box layout. It captures root, node, the width and height,
 * and the measure policy. When invoked with a Placeable.PlacementScope, it hands them to
 * BoxLayoutHelper.placeChild together with the policy's alignment.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.LayoutDirection;

public final class DrawLambda extends LambdaBase implements Function1 {
    public final PlaceableItem root;
    public final ChildMeasurable node;
    public final MeasureContext layoutDirectionSource;
    public final int width;
    public final int height;
    public final BoxPolicy style;

    public DrawLambda(PlaceableItem root, ChildMeasurable node, MeasureContext layoutScope, int width, int height, BoxPolicy boxMeasurePolicy) {
        super(1);
        this.root = root;
        this.node = node;
        this.layoutDirectionSource = layoutScope;
        this.width = width;
        this.height = height;
        this.style = boxMeasurePolicy;
    }

    @Override
    public final Object invoke(Object obj) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        // The layout direction is read from the measure context on every invocation, not captured
        // at construction, so the child is placed using the direction the context reports at
        // placement time.
        LayoutDirection layoutDirection = this.layoutDirectionSource.getLayoutDirection();
        AlignmentBias alignment = this.style.alignment;
        BoxLayoutHelper.placeChild(placementScope, this.root, this.node, layoutDirection, this.width, this.height, alignment);
        return UnitValue.INSTANCE;
    }
}
