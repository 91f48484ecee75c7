/*
 * One frame of an animated scroll toward the item at $draggedItemIndex. While the item is out of
 * view, each call clamps the animation's value to $threshold, scrolls by the change since the
 * previous frame and may end the animation. Once the counter reaches 2, a target more than 100
 * items away triggers a jump to 100 items short of it. Then an overshot target snaps the list to
 * the index and ends the animation, while a visible target ends the call by throwing
 * ItemFoundException.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.animation.core.AnimationState;

public final class DragOffsetLambda extends LambdaBase implements Function1 {
    public final int $draggedItemIndex;
    public final FloatConverter $edgeSnapDecayAnimation;
    public final LoopCounter $edgeState;
    public final boolean $reverseDirection;
    public final float $threshold;
    public final BoolRef $this_animateOut;
    public final AppHolder $visibleBounds;
    public final float $visibleItemHalfSize;
    /**
     * Total offset scrolled so far; each call scrolls only the difference between the clamped
     * value and this total.
     */
    public final FloatValue $visibleItemOffset;
    public final DefaultOffsetSpec this$0;

    public DragOffsetLambda(DefaultOffsetSpec defaultOffsetSpec, int i, float f, FloatValue floatValue, FloatConverter floatConverter, BoolRef boolRef, boolean z, float f2, LoopCounter loopCounter, AppHolder flowState) {
        super(1);
        this.this$0 = defaultOffsetSpec;
        this.$draggedItemIndex = i;
        this.$threshold = f;
        this.$visibleItemOffset = floatValue;
        this.$edgeSnapDecayAnimation = floatConverter;
        this.$this_animateOut = boolRef;
        this.$reverseDirection = z;
        this.$visibleItemHalfSize = f2;
        this.$edgeState = loopCounter;
        this.$visibleBounds = flowState;
    }

    @Override
    public final Object invoke(Object obj) {
        Defaults emptyKeyMap = Defaults.EMPTY;
        ExitTransitionState exitTransitionState = (ExitTransitionState) obj;
        DefaultOffsetSpec spec = this.this$0;
        int index = this.$draggedItemIndex;
        boolean visible = EdgeChecks.isItemVisible(spec, index);
        // $this_animateOut is set false only when the scroll falls short or the target is
        // overshot.
        BoolRef boolRef = this.$this_animateOut;
        boolean z2 = this.$reverseDirection;
        if (!visible) {
            // Clamp the animated value so it never runs past the target.
            float target = this.$threshold;
            float floatValue;
            // A positive threshold caps the value from above, so value 80 with threshold 50 gives
            // 50; a negative one caps it from below.
            if (target > 0.0f) {
                floatValue = ((Number) exitTransitionState.valueState.getValue()).floatValue();
                if (!(floatValue > target)) {
                    target = floatValue;
                }
            } else {
                floatValue = ((Number) exitTransitionState.valueState.getValue()).floatValue();
                if (!(floatValue < target)) {
                    target = floatValue;
                }
            }
            FloatValue offset = this.$visibleItemOffset;
            // Example: offset 30 and target 50 give delta 20; if the converter returns 20, the
            // offset becomes 50.
            float delta = target - offset.value;
            float consumed = this.$edgeSnapDecayAnimation.convert(delta);
            // Checked after scrolling, because the scroll just made may have brought the item into
            // view or past it.
            if (!EdgeChecks.isItemVisible(spec, index) && !DirectionChecks.isOvershot(z2, spec, index)) {
                // Any result other than the full delta ends the animation without advancing the
                // offset.
                if (delta != consumed) {
                    exitTransitionState.dismiss();
                    boolRef.value = false;
                    return Unit.INSTANCE;
                }
                offset.value += delta;
                float bound = this.$visibleItemHalfSize;
                // With $reverseDirection the animation ends once the value rises above the half
                // size, otherwise once it drops below its negative; the offset is already advanced
                // either way.
                if (z2) {
                    if (((Number) exitTransitionState.valueState.getValue()).floatValue() > bound) {
                        exitTransitionState.dismiss();
                    }
                } else if (((Number) exitTransitionState.valueState.getValue()).floatValue() < -bound) {
                    exitTransitionState.dismiss();
                }
                // After two passes, jump close to the target if it is still far away.
                LoopCounter counter = this.$edgeState;
                if (z2) {
                    if (counter.count >= 2) {
                        ListScrollState state = (ListScrollState) spec.owner;
                        VisibleItemInfo last = (VisibleItemInfo) ListExtensions.lastOrNull((List) state.layoutInfo().visibleItems);
                        // Example: target 350 with last visible item 200 differs by 150, so the
                        // list jumps to item 250. With no visible items the last index counts as
                        // 0.
                        if (index - (last != null ? last.index : 0) > 100) {
                            ScrollPositionState position = state.scrollPosition;
                            // Each position request here is followed by the same reset: clear
                            // lastKnownKey, empty the item animator's map, restore the empty
                            // config and call b on remeasurement when it is set.
                            position.requestPosition(index - 100, 0);
                            position.lastKnownKey = null;
                            ChangeListBuilder changeListBuilder = state.itemAnimator;
                            ((LinkedHashMap) changeListBuilder.appContext).clear();
                            changeListBuilder.config = emptyKeyMap;
                            Marker7 marker7 = state.remeasurement;
                            if (marker7 != null) {
                                ((androidx.compose.ui.node.LayoutNode) marker7).b();
                            }
                        }
                    }
                } else if (counter.count >= 2) {
                    ListScrollState state = (ListScrollState) spec.owner;
                    // Mirror case: first visible item 400 and target 250 differ by 150, so the
                    // list jumps to item 350.
                    if (state.firstVisibleItemIndex() - index > 100) {
                        ScrollPositionState position = state.scrollPosition;
                        position.requestPosition(index + 100, 0);
                        position.lastKnownKey = null;
                        ChangeListBuilder changeListBuilder = state.itemAnimator;
                        ((LinkedHashMap) changeListBuilder.appContext).clear();
                        changeListBuilder.config = emptyKeyMap;
                        Marker7 marker7 = state.remeasurement;
                        if (marker7 != null) {
                            ((androidx.compose.ui.node.LayoutNode) marker7).b();
                        }
                    }
                }
            }
        }
        // Runs on every call, whether or not the block above ran.
        if (DirectionChecks.isOvershot(z2, spec, index)) {
            ListScrollState state = (ListScrollState) spec.owner;
            ScrollPositionState position = state.scrollPosition;
            position.requestPosition(index, 0);
            position.lastKnownKey = null;
            ChangeListBuilder changeListBuilder = state.itemAnimator;
            ((LinkedHashMap) changeListBuilder.appContext).clear();
            changeListBuilder.config = emptyKeyMap;
            Marker7 marker7 = state.remeasurement;
            if (marker7 != null) {
                ((androidx.compose.ui.node.LayoutNode) marker7).b();
            }
            boolRef.value = false;
            exitTransitionState.dismiss();
        } else if (EdgeChecks.isItemVisible(spec, index)) {
            int distance = spec.distanceTo(index);
            // No value is returned on this path; the distance from distanceTo and the
            // AnimationState held in $visibleBounds leave through the exception.
            throw new ItemFoundException(distance, (AnimationState) this.$visibleBounds.value);
        }
        return Unit.INSTANCE;
    }
}
