/*
 * Layout modifier that measures its child at the incoming constraints and then reports a size
 * taken from an animated value resolved through sizeAnimation. The child is placed at an offset
 * computed by owner.options.align from the child's size and that animated size. Intrinsic queries
 * pass straight to the child, so they give the child's own sizes, not the animated one. Chaining
 * and folding treat this object as a single element.
 */
package app.core;

import androidx.compose.runtime.State;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;

public final class AnimatedSizeModifier implements IntrinsicMeasurePolicy {
    public final ScreenStateHolder owner;
    public final LazyStateHolder sizeAnimation;
    public final State sizeState;

    public AnimatedSizeModifier(ScreenStateHolder owner, LazyStateHolder sizeAnimation, State sizeState) {
        this.owner = owner;
        this.sizeAnimation = sizeAnimation;
        this.sizeState = sizeState;
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope measureScope, IntrinsicMeasurable measurable, int h) {
        return measurable.maxIntrinsicWidth(h);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope measureScope, IntrinsicMeasurable measurable, int w) {
        return measurable.minIntrinsicHeight(w);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope measureScope, IntrinsicMeasurable measurable, int h) {
        return measurable.minIntrinsicWidth(h);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope measureScope, IntrinsicMeasurable measurable, int w) {
        return measurable.maxIntrinsicHeight(w);
    }

    @Override
    public final LayoutResult measure_3p2s80s(LayoutScope measureScope, final MeasurableItem measurable, long constraints) {
        PlacedItem placeable = measurable.measure(constraints);
        ScreenStateHolder owner = this.owner;
        // resolveItem gets two lambdas built from owner; the value it returns is read as a
        // SizeCompare whose packedValue is the target size.
        SizeLambda size = new SizeLambda(3, owner, this);
        RegistryHolder targetSize = this.sizeAnimation.resolveItem(size, new UiActionLambda(owner, 5));
        // Layout direction is fixed to left-to-right here, so the offset does not mirror for
        // right-to-left layouts.
        long offset = owner.options.align(ButtonTheme.intSize(placeable.width, placeable.height), ((SizeCompare)targetSize.getValue()).packedValue, LayoutDir.Ltr);
        // packedValue carries width in the high 32 bits and height in the low 32; for example
        // 0x0000006400000032 gives width 100 and height 50.
        int width = (int)(((SizeCompare)targetSize.getValue()).packedValue >> 32);
        int height = (int)(((SizeCompare)targetSize.getValue()).packedValue & 0xFFFFFFFFL);
        PlacementLambda placeAction = new PlacementLambda(placeable, offset, 0);
        // The reported size is the animated target, which can differ from the placeable's own
        // width and height.
        return measureScope.layout(width, height, EmptyCollection.INSTANCE, placeAction);
    }

    @Override
    public final ModifierChain then(ModifierChain other) {
        return LazyListBuilder.mergeModifiers(this, other);
    }

    @Override
    public final boolean all(UnaryCallback predicate) {
        // Only this element is tested, so the answer is whatever the predicate returns for it.
        return (Boolean) predicate.invoke(this);
    }

    @Override
    public final Object foldIn(Object initial, BinaryCallback operation) {
        // The operation is applied once, to the initial value and this element.
        return operation.invoke(initial, this);
    }
}
