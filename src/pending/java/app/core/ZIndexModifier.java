/*
 * Compose layout modifier node that holds a mutable zIndex and leaves its child's size unchanged.
 * measure measures the child with the incoming constraints, reports the same width and height, and
 * hands the placeable and this node to a CompletionHandler2 placement block, while the intrinsic
 * size queries are forwarded to shared helpers.
 */
package app.core;

import androidx.compose.ui.layout.MeasureResult;

import androidx.compose.ui.layout.Placeable;

import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.Measurable;

public final class ZIndexModifier extends ModifierNode implements LayoutMeasureNode {
    public float zIndex;

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, IntrinsicSource measurable, int extent) {
        // Each intrinsic query is answered by a StringFormats helper given this node, the scope,
        // the child and the extent.
        return StringFormats.maxIntrinsicHeight(this, scope, measurable, extent);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, IntrinsicSource measurable, int extent) {
        return StringFormats.maxIntrinsicWidth(this, scope, measurable, extent);
    }

    @Override
    public final MeasureResult measure_3p2s80s(LayoutScope scope, Measurable measurable, long constraints) {
        // The child receives the constraints unchanged, so this node never narrows or widens them.
        Placeable placeable = measurable.measure(constraints);
        int width = placeable.getWidth();
        int height = placeable.getHeight();
        CompletionHandler2 placement = new CompletionHandler2(16, placeable, this);
        // The empty mapping is passed, so no alignment lines are reported.
        return scope.layout(width, height, EmptyMapping.INSTANCE, placement);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope scope, IntrinsicSource measurable, int extent) {
        return StringFormats.minIntrinsicHeight(this, scope, measurable, extent);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope scope, IntrinsicSource measurable, int extent) {
        return StringFormats.minIntrinsicWidth(this, scope, measurable, extent);
    }

    @Override
    public final String toString() {
        // Prints as ZIndexModifier(zIndex=value) using the current field value.
        return ComposeHelpers2.appendAndClose(new StringBuilder("ZIndexModifier(zIndex="), zIndex, ')');
    }
}
