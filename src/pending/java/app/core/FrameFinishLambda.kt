/*
 * Acts as a one-shot flush on a frame: the frame time is ignored, and the read-reset-call order
 * means block receives the scale from before the reset.
 */
package app.core

/**
 * Stands for the last withFrameNanos lambda of ZeroScaleAnimator.animateToZero (Compose's
 * UpdatableAnimationState): on that frame the remaining scale is taken, the scale set to zero and
 * the frame callback given the remainder.
 */
class FrameFinishLambda(
    val variant: Int,
    val animator: ZeroScaleAnimator,
    val block: kotlin.Function1<Float, Any?>,
) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) {
        val remaining = animator.scale
        animator.scale = 0f
        block(remaining)
    }
}
