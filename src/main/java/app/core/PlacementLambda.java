/*
 * Places a fixed list of children when used as a one-argument function, in one of several modes
 * chosen at construction. For most modes the argument is a Placeable.PlacementScope, and each
 * child is placed at offset (0, 0) through one of the PlacementScope helpers, returning Unit. Mode
 * 5 instead takes a Number index, only reads that child and returns null.
 */
package app.core;

import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;
import kotlin.Unit;

public final class PlacementLambda extends LambdaBase implements Function1 {
    public final int mode;
    /**
     * Held by reference, not copied. For the placing modes each element must be a Placeable,
     * because the cast is made per element at call time.
     */
    public final ArrayList children;

    public PlacementLambda(final ArrayList children, final int mode) {
        super(1);
        this.mode = mode;
        this.children = children;
    }

    @Override
    public final Object invoke(Object placeable) {
        // Modes 0 and 3 use place, mode 2 and any value not listed use placeRelative, and mode 4
        // uses placeWithLayer. The argument is cast to PlacementScope inside each branch, so mode
        // 5 never needs one.
        switch (this.mode) {
            case 0: {
                final Placeable.PlacementScope placementScope = (Placeable.PlacementScope)placeable;
                final ArrayList children = this.children;
                // size is read once before the loop, so children added during placement are not
                // visited, and removing one would make get throw IndexOutOfBoundsException.
                for (int size = children.size(), i = 0; i < size; ++i) {
                    PlacementScope.place(placementScope, (Placeable)children.get(i), 0, 0);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final Placeable.PlacementScope placementScope = (Placeable.PlacementScope)placeable;
                final ArrayList children = this.children;
                // Walks indices 0 through lastIndex inclusive. A negative value from
                // ArrayUtils.lastIndex makes the guard skip the loop; a value of 2 places indices
                // 0, 1 and 2, then breaks after 2.
                final int lastIndex = ArrayUtils.lastIndex(children);
                if (lastIndex >= 0) {
                    int i = 0;
                    while (true) {
                        PlacementScope.place(placementScope, (Placeable)children.get(i), 0, 0);
                        if (i == lastIndex) {
                            break;
                        }
                        ++i;
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final Placeable.PlacementScope placementScope = (Placeable.PlacementScope)placeable;
                final ArrayList children = this.children;
                for (int size = children.size(), i = 0; i < size; ++i) {
                    PlacementScope.placeRelative(placementScope, (Placeable)children.get(i), 0, 0);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                final Placeable.PlacementScope placementScope = (Placeable.PlacementScope)placeable;
                final ArrayList children = this.children;
                for (int size = children.size(), i = 0; i < size; ++i) {
                    PlacementScope.place(placementScope, (Placeable)children.get(i), 0, 0);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                final Placeable.PlacementScope placementScope = (Placeable.PlacementScope)placeable;
                final ArrayList children = this.children;
                for (int size = children.size(), i = 0; i < size; ++i) {
                    PlacementScope.placeWithLayer(placementScope, (Placeable)children.get(i), 0, 0);
                }
                return Unit.INSTANCE;
            }
            // Casts the argument to Number and calls get at that index, discarding the element. An
            // index outside 0 to size - 1 throws IndexOutOfBoundsException.
            case 5:
                this.children.get(((Number)placeable).intValue());
                return null;
            default: {
                final Placeable.PlacementScope placementScope = (Placeable.PlacementScope)placeable;
                final ArrayList children = this.children;
                for (int size = children.size(), i = 0; i < size; ++i) {
                    PlacementScope.placeRelative(placementScope, (Placeable)children.get(i), 0, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
