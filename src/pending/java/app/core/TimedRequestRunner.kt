/*
 * Starts an action in a coroutine, then takes the auth state's signal and reports an outcome
 * through sender. What it reports depends on whether the action has already finished. Every path
 * ends by clearing holder.navigator.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import androidx.compose.foundation.interaction.MutableInteractionSource

internal class TimedRequestRunner(
    private val state: CategoryAuthState,
    private val timeoutMillis: Long,
    private val sender: MutableInteractionSource,
    private val holder: NavHolder,
    private val action: () -> Unit,
) {
    suspend fun run(scope: CoroutineScope) {
        val pending = scope.launch {
            action()
        }
        val succeeded = state.signal()
        // If the action is done, the stored navigator item, when present, is reported as removed
        // on success or cleared on failure.
        if (!pending.isActive) {
            holder.navigator?.let { item ->
                sender(
                    if (succeeded) RemoveItemEvent(item) else ClearItemsEvent(item),
                )
            }
            holder.navigator = null
            return
        }

        // Still running: stop it and wait before reporting the outcome.
        pending.cancelAndJoin()
        if (!succeeded) {
            holder.navigator = null
            return
        }

        // A successful signal with the action cut short is reported as an add carrying
        // timeoutMillis, followed by a removal of that same item.
        val item = AddItemEvent(timeoutMillis)
        val event = RemoveItemEvent(item)
        sender(item)
        sender(event)
        holder.navigator = null
    }
}
