/*
 * Layout node that keeps its child's size and does its placement through a lambda holding the
 * measured child and this node. Intrinsic size queries are passed, with this node, to
 * StringFormats helpers. The node is not invalidated automatically when it is updated.
 */
package app.core;

import androidx.compose.ui.layout.MeasureResult;

import androidx.compose.ui.layout.MeasureScope;

import androidx.compose.ui.layout.Placeable;

import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.node.DelegatingNode;

public final class BlockGraphicsLayerModifier extends DelegatingNode implements IntrinsicMeasurePolicy2 {
    public Function1 block;

    @Override
    public final int maxIntrinsicHeight(MeasureScope measureScope, IntrinsicMeasurable measurable2, int i) {
        return StringFormats.measureMinIntrinsicHeight(this, measureScope, measurable2, i);
    }

    @Override
    public final int maxIntrinsicWidth(MeasureScope measureScope, IntrinsicMeasurable measurable2, int i) {
        return StringFormats.measureMinIntrinsicWidth(this, measureScope, measurable2, i);
    }

    @Override
    public final MeasureResult measure_3p2s80s(final Density density, Measurable measurable, long j) {
        final Placeable s = measurable.measure(j);
        int i = s.getWidth();
        int i2 = s.getHeight();
        java.util.Map emptyCollection = EmptyCollection.INSTANCE;
        PlaceableLambda placeableLambda = new PlaceableLambda(5, s, this);
        return density.layout(i, i2, emptyCollection, placeableLambda);
    }

    @Override
    public final int minIntrinsicHeight(MeasureScope measureScope, IntrinsicMeasurable measurable2, int i) {
        return StringFormats.measureMinIntrinsicHeightHorizontal(this, measureScope, measurable2, i);
    }

    @Override
    public final int minIntrinsicWidth(MeasureScope measureScope, IntrinsicMeasurable measurable2, int i) {
        return StringFormats.measureMinIntrinsicWidthHorizontal(this, measureScope, measurable2, i);
    }

    @Override
    public final boolean getShouldAutoInvalidate() {
        return false;
    }

    @Override
    public final String toString() {
        return "BlockGraphicsLayerModifier(block=" + this.block + ")";
    }
}
