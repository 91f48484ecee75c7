/*
 * Forwards placement calls to a Compose Placeable.PlacementScope, filling in a zIndex of 0 and,
 * for the layer forms, a layer block that changes nothing. Each helper is a single call on the
 * given scope, so it must be the scope of a layout's current placement step, as Compose requires.
 * The packed-offset form decodes its long through PixelOffset before placing.
 */
package app.core;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Calls of Compose's Placeable.PlacementScope with their default arguments: zIndex 0 and, for the
 * layer forms, a layer block that changes nothing.
 */
public final class PlacementScope {
    /** The layer block used when none is given: the layer keeps its default properties. */
    public static final Function1<GraphicsLayerScope, Unit> DEFAULT_LAYER_BLOCK = layer -> Unit.INSTANCE;

    private PlacementScope() {}

    public static void place(Placeable.PlacementScope scope, Placeable placeable, int x, int y) {
        scope.place(placeable, x, y, 0.0f);
    }

    public static void placeRelative(Placeable.PlacementScope scope, Placeable placeable, int x, int y) {
        // Unlike place, placeRelative mirrors x in right-to-left layouts.
        scope.placeRelative(placeable, x, y, 0.0f);
    }

    public static void placeWithLayer(Placeable.PlacementScope scope, Placeable placeable, int x, int y) {
        scope.placeWithLayer(placeable, x, y, 0.0f, DEFAULT_LAYER_BLOCK);
    }

    public static void placeRelativeWithLayer(Placeable.PlacementScope scope, Placeable placeable, int x, int y) {
        scope.placeRelativeWithLayer(placeable, x, y, 0.0f, DEFAULT_LAYER_BLOCK);
    }

    /** The default-arguments form: mask bit 8 (or a null block) leaves the layer block at its default. */
    public static void placeRelativeWithLayer$default(Placeable.PlacementScope scope, Placeable placeable, int x, int y,
            Function1<? super GraphicsLayerScope, Unit> layerBlock, int mask) {
        // A null block also falls back to the default, so the scope is never handed null; mask bit
        // 8 wins even when a block is given.
        Function1<? super GraphicsLayerScope, Unit> block = (mask & 8) != 0 || layerBlock == null ? DEFAULT_LAYER_BLOCK : layerBlock;
        scope.placeRelativeWithLayer(placeable, x, y, 0.0f, block);
    }

    /** place with a packed pixel offset (IntOffset): x in the high 32 bits, y in the low 32 bits. */
    public static void place(Placeable.PlacementScope scope, Placeable placeable, long offset) {
        // An offset of 0x0000000A00000014 places the child at x 10, y 20.
        scope.place(placeable, PixelOffset.x(offset), PixelOffset.y(offset), 0.0f);
    }
}
