/*
 * Layout node that measures its single child with the incoming maximum size but a minimum width or
 * height kept only when mode asks for it. It then sizes itself to the child clamped into the
 * incoming constraints and places the child with AlignedBoxPlacementBlock. Intrinsic sizes are all
 * computed by BannerItemComposables with this node passed along.
 */
package app.core;

import androidx.compose.ui.layout.MeasureResult;

import androidx.compose.ui.layout.MeasureScope;

import androidx.compose.ui.layout.Placeable;

import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.node.DelegatingNode;

public final class AlignedBoxModifier extends DelegatingNode implements IntrinsicMeasurePolicy2 {
    public FunctionLambda callback;
    /**
     * Any value other than 1 or 2 lets the child measure with both minimums at zero.
     */
    public int mode;

    @Override
    public final int maxIntrinsicHeight(MeasureScope measureScope, IntrinsicMeasurable measurable2, int i) {
        return BannerItemComposables.maxIntrinsicHeight(this, measureScope, measurable2, i);
    }

    @Override
    public final int maxIntrinsicWidth(MeasureScope measureScope, IntrinsicMeasurable measurable2, int i) {
        return BannerItemComposables.maxIntrinsicWidth(this, measureScope, measurable2, i);
    }

    @Override
    public final MeasureResult measure_3p2s80s(Density density, Measurable measurable, long constraints) {
        // Mode 1 keeps the minimum width, mode 2 keeps the minimum height.
        int minWidth = this.mode != 1 ? 0 : ConstraintsHelper.minWidth(constraints);
        int minHeight = this.mode == 2 ? ConstraintsHelper.minHeight(constraints) : 0;
        Placeable placeable = measurable.measure(VideoComposables.createConstraints(minWidth, ConstraintsHelper.maxWidth(constraints), minHeight, ConstraintsHelper.maxHeight(constraints)));
        // Clamping brings the node back within the incoming bounds: a child 40 wide under a
        // minimum of 100 and a maximum of 300 yields a node 100 wide.
        int width = StringResources.clamp(placeable.getWidth(), ConstraintsHelper.minWidth(constraints), ConstraintsHelper.maxWidth(constraints));
        int height = StringResources.clamp(placeable.getHeight(), ConstraintsHelper.minHeight(constraints), ConstraintsHelper.maxHeight(constraints));
        // The block gets both the clamped size and the placeable, whose own size may differ from
        // it.
        AlignedBoxPlacementBlock placementBlock = new AlignedBoxPlacementBlock(this, width, placeable, height, density);
        return density.layout(width, height, EmptyCollection.INSTANCE, placementBlock);
    }

    @Override
    public final int minIntrinsicHeight(MeasureScope measureScope, IntrinsicMeasurable measurable2, int i) {
        return BannerItemComposables.minIntrinsicHeight(this, measureScope, measurable2, i);
    }

    @Override
    public final int minIntrinsicWidth(MeasureScope measureScope, IntrinsicMeasurable measurable2, int i) {
        return BannerItemComposables.minIntrinsicWidth(this, measureScope, measurable2, i);
    }
}
