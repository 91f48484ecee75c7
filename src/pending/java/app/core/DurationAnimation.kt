package app.core

import androidx.compose.ui.geometry.Offset

class DurationAnimation(
    private val animation: suspend (AnimationTarget, Offset) -> Unit,
    private val target:    AnimationTarget,
    private val spec:      PointerSample,
    private val kind:      Int,
) {
    /**
     * Only the sample's position is passed on; kind does not change behaviour.
     */
    suspend fun run() {
        val position = spec.position
        animation.invoke(target, position)
    }
}
