/*
 * Placement step that lays out three placeables in one row: start at the left edge, end at the
 * right edge of maxWidth, and a middle item positioned by the horizontal and vertical alignments.
 * containerWidth is used as the row height, so every vertical position is measured against it.
 */
package app.core;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.Alignment;

public final class BoxPlacementBlock extends FunctionLambda implements Function1 {
    public final int containerWidth;
    public final long constraints;
    public final Placeable startPlaceable;
    public final Placeable centerPlaceable;
    public final HorizontalAlignment horizontalAlignment;
    public final Placeable endPlaceable;
    public final Density scope;
    public final Alignment.Vertical verticalAlignment;

    public BoxPlacementBlock(Placeable placeable, int containerWidth, Placeable placeable2, HorizontalAlignment horizontalAlignment, long constraints, Placeable placeable3, Density density, Alignment.Vertical verticalAlignment, int unusedFlag) {
        super(1);
        this.startPlaceable = placeable;
        this.containerWidth = containerWidth;
        this.centerPlaceable = placeable2;
        this.horizontalAlignment = horizontalAlignment;
        this.constraints = constraints;
        this.endPlaceable = placeable3;
        this.scope = density;
        this.verticalAlignment = verticalAlignment;
    }

    @Override
    public final Object invoke(Object obj) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        Placeable start = this.startPlaceable;
        int startHeight = start.getHeight();
        int containerWidth = this.containerWidth;
        // Integer division rounds toward zero: a row height of 48 and a start item 20 tall give y
        // 14.
        int startY = (containerWidth - startHeight) / 2;
        int y = 0;
        PlacementScope.place(placementScope, start, 0, startY);
        BiasAlignment center = Alignments.center;
        HorizontalAlignment horizontalAlignment = this.horizontalAlignment;
        boolean centered = ObjectsUtil.areEqual(horizontalAlignment, center);
        Placeable end = this.endPlaceable;
        long constraints = this.constraints;
        Placeable placeable = this.centerPlaceable;
        int x;
        // Centered: starts at the midpoint, then shifts to clear the neighbours; with maxWidth
        // 300, width 100 and start width 120, x goes from 100 to 120.
        if (centered) {
            int maxWidth = ConstraintsHelper.maxWidth(constraints);
            int width = placeable.getWidth();
            x = (maxWidth - width) / 2;
            int startWidth = start.getWidth();
            // Keep the centered item clear of the start and end items.
            if (x < startWidth) {
                x += startWidth - x;
            } else if (width + x > ConstraintsHelper.maxWidth(constraints) - end.getWidth()) {
                // With start 20 and end 120 wide, x 100 would end at 200, past 180, so it moves
                // back by 20 to 80.
                x += ConstraintsHelper.maxWidth(constraints) - end.getWidth() - (placeable.getWidth() + x);
            }
        } else if (ObjectsUtil.areEqual(horizontalAlignment, Alignments.end)) {
            x = ConstraintsHelper.maxWidth(constraints) - placeable.getWidth() - end.getWidth();
        } else {
            // Any other alignment starts after the start item, but never closer to the edge than
            // the horizontal padding in pixels.
            x = Math.max(this.scope.roundToPx(Dimens.horizontalPadding), start.getWidth());
        }
        Alignment.Vertical verticalAlignment = this.verticalAlignment;
        // Vertical alignment applies to the middle item only; anything other than center or bottom
        // keeps it at y 0.
        if (ObjectsUtil.areEqual(verticalAlignment, center)) {
            y = (containerWidth - placeable.getHeight()) / 2;
        } else if (ObjectsUtil.areEqual(verticalAlignment, Alignments.bottom)) {
            y = containerWidth - placeable.getHeight();
        }
        PlacementScope.place(placementScope, placeable, x, y);
        // The end item is centered vertically like the start item.
        PlacementScope.place(placementScope, end, ConstraintsHelper.maxWidth(constraints) - end.getWidth(), (containerWidth - end.getHeight()) / 2);
        return Unit.INSTANCE;
    }
}
