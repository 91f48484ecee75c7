/*
 * Fades an animatable from fully visible to zero with the fade-out spec. Any other kind runs that
 * same fade inside the animation coroutine context.
 */
package app.core

import kotlinx.coroutines.withContext
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

class FadeAnimation(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val kind:       Int,
) {
    suspend fun run() {
        if (kind == 0) {
            animatable.snapTo(1f)
            animatable.animateTo(0f, FadeSpecs.fadeOutSpec)
        } else {
            withContext(CoroutineContexts.animationContext) { FadeAnimation(animatable, 0).run() }
        }
    }
}
