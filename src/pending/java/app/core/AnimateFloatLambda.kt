/*
 * Animates a float value to target as a coroutine body, with kind picking the receiver type.
 */
package app.core

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

class AnimateFloatLambda(private val receiver: Any, private val target: Float, private val kind: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // Kind 0 expects a FloatTarget, and other kinds cast to a Float Animatable with the
            // default spec. A wrong receiver throws ClassCastException.
            0 -> {
                (receiver as FloatTarget).animateToValue(target)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (receiver as Animatable<Float, AnimationVector1D>).animateTo(target, DefaultAnimationSpecs.defaultSpec)
            }
        }
    }
}
