/*
 * Runs one animation pass on the holder. It seeds the velocity, publishes the target and a running
 * flag, then drives frames on a separate AnimationRunState built from the holder's current state.
 * The result records whether any frame's applyFrame returned true. The holder is reset after
 * normal completion and on cancellation.
 */
package app.core

import kotlinx.coroutines.CancellationException

class StateUpdateJob(
    private val holder: StreamSource,
    private val animationSpec: Any?,
    private val animation: TargetedAnimation,
    private val textFieldId: Long,
    private val composable: (StreamSource) -> Unit
) {
    suspend fun run(): GResult {
        return try {
            holder.animationState.velocity =
                holder.converter.toVector.invoke(animationSpec)

            holder.targetState.value = animation.targetValue
            holder.runningState.value = true
            val state = holder.animationState
            val endState = AnimationRunState(
                state.typeConverter,
                state.valueState.value,
                copyVector(state.velocity),
                state.lastFrameTime,
                Long.MIN_VALUE,
                state.isRunning
            )
            var clampingNeeded = false
            // The frame callback sets the flag whenever applyFrame returns true, and later frames
            // cannot clear it.
            animateFrames(endState, animation, textFieldId) {
                if (holder.applyFrame(endState, composable)) {
                    clampingNeeded = true
                }
            }
            // Code 1 means at least one frame's applyFrame returned true; otherwise the code is 2.
            val result = GResult(if (clampingNeeded) 1 else 2, endState)
            holder.reset()
            result
        } catch (t: CancellationException) {
            // Reset comes before the rethrow so cancellation still propagates to the caller.
            holder.reset()
            throw t
        }
    }
}
