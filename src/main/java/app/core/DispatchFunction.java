/*
 * Function1 used as a placement block. Invoking it with a placement scope places the one held
 * placeable at offset (0, 0) and returns Unit. Each instance is fixed to one case index at
 * construction, and the switch maps that index to one of three PlacementScope helpers.
 */
package app.core;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;

/* Places the wrapped placeable at the origin; the case index selects the placement call. */
public final class DispatchFunction extends LambdaBase implements Function1 {
    /**
     * Chooses the helper. Cases 1, 3, 7, 13 and 15 use place, and 10 uses placeRelativeWithLayer.
     * Every other value, including negatives and values above 15, uses placeRelative.
     */
    public final int caseIndex;
    public final Placeable node;

    public DispatchFunction(Placeable placeable, int i) {
        // Arity 1 passed to the base matches the single scope argument that invoke expects.
        super(1);
        this.caseIndex = i;
        this.node = placeable;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Placeable.PlacementScope; any other object makes the cast throw
        // ClassCastException before anything is placed. Example: caseIndex 13 places the node
        // through place at (0, 0).
        int i = this.caseIndex;
        switch (i) {
            case 0:
                PlacementScope.placeRelative((Placeable.PlacementScope) obj, this.node, 0, 0);
                return Unit.INSTANCE;
            case 1:
                PlacementScope.place((Placeable.PlacementScope) obj, this.node, 0, 0);
                return Unit.INSTANCE;
            case 2:
                PlacementScope.placeRelative((Placeable.PlacementScope) obj, this.node, 0, 0);
                return Unit.INSTANCE;
            case 3:
                PlacementScope.place((Placeable.PlacementScope) obj, this.node, 0, 0);
                return Unit.INSTANCE;
            case 4:
                PlacementScope.placeRelative((Placeable.PlacementScope) obj, this.node, 0, 0);
                return Unit.INSTANCE;
            case 5:
                PlacementScope.placeRelative((Placeable.PlacementScope) obj, this.node, 0, 0);
                return Unit.INSTANCE;
            case 6:
                PlacementScope.placeRelative((Placeable.PlacementScope) obj, this.node, 0, 0);
                return Unit.INSTANCE;
            case 7:
                PlacementScope.place((Placeable.PlacementScope) obj, this.node, 0, 0);
                return Unit.INSTANCE;
            case 8:
                PlacementScope.placeRelative((Placeable.PlacementScope) obj, this.node, 0, 0);
                return Unit.INSTANCE;
            case 9:
                PlacementScope.placeRelative((Placeable.PlacementScope) obj, this.node, 0, 0);
                return Unit.INSTANCE;
            case 10:
                PlacementScope.placeRelativeWithLayer((Placeable.PlacementScope) obj, this.node, 0, 0);
                return Unit.INSTANCE;
            case 11:
                PlacementScope.placeRelative((Placeable.PlacementScope) obj, this.node, 0, 0);
                return Unit.INSTANCE;
            case 12:
                PlacementScope.placeRelative((Placeable.PlacementScope) obj, this.node, 0, 0);
                return Unit.INSTANCE;
            case 13:
                PlacementScope.place((Placeable.PlacementScope) obj, this.node, 0, 0);
                return Unit.INSTANCE;
            case 14:
                PlacementScope.placeRelative((Placeable.PlacementScope) obj, this.node, 0, 0);
                return Unit.INSTANCE;
            case 15:
                PlacementScope.place((Placeable.PlacementScope) obj, this.node, 0, 0);
                return Unit.INSTANCE;
            // Reached for any index not listed above, so an unexpected index still places the node
            // rather than failing.
            default:
                PlacementScope.placeRelative((Placeable.PlacementScope) obj, this.node, 0, 0);
                return Unit.INSTANCE;
        }
    }
}
