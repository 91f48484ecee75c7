/*
 * Animates a layout's size toward the size measured in the lookahead pass. The lookahead pass
 * stores its constraints and the measured size. The main pass then measures with those stored
 * constraints and, once a lookahead size exists, uses it as the animation target. Each time the
 * target changes, a coroutine is launched in the node's scope to animate from the current animated
 * value. The reported size is that animated value constrained to the incoming constraints.
 * onAttach clears the lookahead data and onReset drops the animation.
 */
package app.core

import androidx.compose.animation.l
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class SizeAnimationNode(
    var animationSpec: SizeSpec,
) : LayoutModifierNodeBase() {
    /**
     * Set only by a lookahead pass; until then the main pass measures with its own incoming
     * constraints.
     */
    var sizeKnown: Boolean = false
    /**
     * Holds the lookahead size; while it still equals l.o, the main pass targets its own measured
     * size.
     */
    var animatedSize: Long = l.o
    var constraints: Long = ConstraintUtils.createConstraints(0, 0, 15)
    /**
     * Null until the first main pass, which creates the animatable already at the measured size,
     * so nothing animates on first layout.
     */
    val animationState: MutableState<AnimatedValueState?> = mutableStateOf(null)

    override fun measure_3p2s80s(
        scope: LayoutMeasureScope,
        measurable: LayoutMeasurable,
        newConstraints: Long,
    ): LayoutResult {
        // During lookahead, store the constraints; afterwards keep measuring with them.
        val placeable: LayoutPlaceable =
            if (scope.isLookingAhead()) {
                this.constraints = newConstraints
                sizeKnown = true
                measurable.measure(newConstraints)
            } else {
                measurable.measure(
                    if (sizeKnown) {
                        this.constraints
                    } else {
                        newConstraints
                    },
                )
            }

        var size: Long = SpaceUtils.pack(placeable.width, placeable.height)
        if (scope.isLookingAhead()) {
            // Remember the size measured during lookahead.
            animatedSize = size
        } else {
            if (!SizeCompare.areEqual(animatedSize, l.o)) {
                size = animatedSize
            }
            // Animates the size toward the lookahead size.
            val state = animationState
            var holder = state.value
            if (holder != null) {
                val animatable = holder.animatable
                // A new animation is launched only when the target changes; startSize records the
                // value it starts from.
                if (!SizeCompare.areEqual(size, (animatable.targetValueState.value as SizeCompare).packedValue)) {
                    holder.startSize = (animatable.value as SizeCompare).packedValue
                    CoroutineUtils.launch(coroutineScope, null, AnimationCoroutine(holder, size, this, null, 3), 3)
                }
            } else {
                holder =
                    AnimatedValueState(
                        AnimatableValue(
                            SizeCompare(size),
                            Converters.intSizeConverter,
                            SizeCompare(SpaceUtils.pack(1, 1)),
                            8,
                        ),
                        size,
                    )
            }
            state.value = holder
            // The animated value is clamped to the constraints of this pass, not the stored
            // lookahead ones.
            size = ConstraintUtils.constrain(newConstraints, (holder.animatable.value as SizeCompare).packedValue)
        }

        val width = (size shr 32).toInt()
        val height = (size and 0xffffffffL).toInt()

        return scope.layout(width, height, EmptyValueMap.INSTANCE, PlacementBlock(placeable, 11))
    }

    override fun onAttach() {
        super.onAttach()
        // Until the next lookahead pass, the main pass uses its own measured size and constraints.
        animatedSize = l.o
        sizeKnown = false
        // Previously-stored constraints should no longer be used.
    }

    override fun onReset() {
        super.onReset()
        // Dropping the state makes the next main pass create a new animatable at the measured
        // size.
        animationState.value = null
    }
}
