package app.core

import androidx.compose.foundation.interaction.MutableInteractionSource

/**
 * Emits [value] on the owner's event flow, either as is or wrapped in [GridItemSourceWrapper].
 */
class StateEmitCoroutine(
    private val owner: MutableInteractionSource,
    private val value: GridItemSource,
    private val kind: Int,
) {
    suspend fun run() {
        when (kind) {
            // Kind 0 emits value as is; any other kind wraps it first.
            0 -> owner.emit(value)
            else -> owner.emit(GridItemSourceWrapper(value))
        }
    }
}
