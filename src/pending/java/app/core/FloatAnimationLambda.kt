/*
 * Runs one fling decay and returns the velocity left at its end. A velocity of magnitude above 1
 * starts an animation built from source's decay spec and a float converter; holder carries the
 * result, read after runAnimation returns or, on cancellation, taken from the animation's current
 * velocity vector.
 */
package app.core

import java.util.concurrent.CancellationException
import kotlin.math.abs

/**
 * Runs a decay animation with [target] as initial velocity and returns the velocity left over.
 * Velocities of magnitude 1 or less are returned unchanged.
 */
internal class FloatAnimationLambda(
    private val target: Float,
    private val source: FlingDecayBehavior,
    private val callback: ScrollingScope
) {

    suspend fun invokeSuspend(): Float {
        val target = this.target
        // Example: a target of 0.8 skips the animation and comes back as 0.8, while -3.0 is
        // animated.
        if (abs(target) > 1.0f) {
            val holder = FloatValue()
            holder.value = target

            val initialVelocity = FloatValue()
            val property = AnimationProgresses.create(28, 0.0f, target)

            try {
                val lambda = DecayFrameCallback(initialVelocity, callback, holder, source)
                val targetValue = property.valueState.value
                val velocity = property.velocityVector
                val spec = DecayMotion(
                    source.decaySpec,
                    ValueConverters.floatConverter,
                    targetValue,
                    velocity
                )
                AnimationSupport.runAnimation(
                    property,
                    spec,
                    Long.MIN_VALUE,
                    lambda
                )
            } catch (e: CancellationException) {
                // Cancellation is swallowed here, so the caller gets the velocity at the moment of
                // cancelling instead of an exception.
                holder.value = (property.converter.convertFromVector.invoke(property.velocityVector) as Number).toFloat()
            }

            return holder.value
        }
        return target
    }
}
