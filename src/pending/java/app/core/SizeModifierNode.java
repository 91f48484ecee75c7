/*
 * Layout node that grows its child to at least MinimumSizeDefaults.SIZE in each dimension and
 * places it in the resulting box through CenteredPlacement. The child is measured with the
 * incoming constraints unchanged, and only the reported size is enlarged. Intrinsic size queries
 * are delegated to LayoutHelpers along with this node.
 */
package app.core;

import androidx.compose.ui.layout.MeasureResult;

import androidx.compose.ui.layout.MeasureScope;

import androidx.compose.ui.layout.Placeable;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.node.DelegatingNode;

public final class SizeModifierNode extends DelegatingNode implements ConfigSource, IntrinsicMeasurePolicy2 {
    @Override
    public final MeasureResult measure_3p2s80s(LayoutScope layout, Measurable measurable, long constraints) {
        long minimumSize = MinimumSizeDefaults.SIZE;
        Placeable placeable = measurable.measure(constraints);
        // The minimum size applies only while attached and enabled through the composition local.
        boolean enforce = isAttached() && (Boolean) SeriesLoader.currentValueOf(this, MinimumSizeDefaults.ENFORCE_KEY);
        // Example: a child 30 px wide with a minimum width that rounds to 96 px gives a width of
        // 96, while a 120 px child keeps 120. Without enforcement the child's own size is used.
        int width = enforce ? Math.max(placeable.getWidth(), layout.roundToPx(DpSize.width(minimumSize))) : placeable.getWidth();
        int height = enforce ? Math.max(placeable.getHeight(), layout.roundToPx(DpSize.height(minimumSize))) : placeable.getHeight();
        CenteredPlacement placement = new CenteredPlacement(placeable, width, height);
        return layout.layout(width, height, EmptyCollection.INSTANCE, placement);
    }

    @Override
    public final int maxIntrinsicHeight(MeasureScope measureScope, Measurables measurables, int width) {
        return LayoutHelpers.maxIntrinsicHeight(this, measureScope, measurables, width);
    }

    @Override
    public final int maxIntrinsicWidth(MeasureScope measureScope, Measurables measurables, int height) {
        return LayoutHelpers.maxIntrinsicWidth(this, measureScope, measurables, height);
    }

    @Override
    public final int minIntrinsicHeight(MeasureScope measureScope, Measurables measurables, int width) {
        return LayoutHelpers.minIntrinsicHeight(this, measureScope, measurables, width);
    }

    @Override
    public final int minIntrinsicWidth(MeasureScope measureScope, Measurables measurables, int height) {
        return LayoutHelpers.minIntrinsicWidth(this, measureScope, measurables, height);
    }
}
