/*
 * Exposes a numeric State whose value is read from a Compose mutable state seeded with from,
 * alongside animation bookkeeping (running and target flags, a start time) and a TargetAnimation
 * built from the curve, converter, from and to.
 */
package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.animation.core.FiniteAnimationSpec

class AnimatedNumberState(
    val host: ObserverHolder,
    var from: Number,
    var to: Number,
    val animationSpec: NumberConverter,
    curve: FiniteAnimationSpec<Number>
) : State<Number> {
    var isAnimating: Boolean = false
    var hasTarget: Boolean = false
    var startTime: Long = 0L
    val state: MutableState<Number> = mutableStateOf(from)
    var animationJob: TargetAnimation = TargetAnimation(curve, animationSpec, from, to, null)

    override val value: Number
        get() = state.value
}
