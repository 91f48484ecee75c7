package app.core

/**
 * Emits [value] on the owner's event flow, either as is or wrapped in [GridItemSourceWrapper].
 */
class StateEmitCoroutine(
    private val owner: StateOwner,
    private val value: GridItemSource,
    private val kind: Int,
) {
    suspend fun run() {
        when (kind) {
            // Kind 0 emits value as is; any other kind wraps it first.
            0 -> owner.events.emit(value)
            else -> owner.events.emit(GridItemSourceWrapper(value))
        }
    }
}
