/*
 * Three pointer-input loops run in a TouchTargetDensity scope. One tracks a single pressed pointer
 * into an AccountMenuStore. One turns unconsumed scroll changes into user input launched on a
 * StateHolderReceiver. One reports press state to a callback on every event.
 */
package app.core

import androidx.compose.foundation.gestures.o
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

suspend fun TouchTargetDensity.syncAccountStore(store: AccountMenuStore) {
    // requireUnconsumed = false accepts the down even if another handler already consumed it.
    val firstChange = awaitFirstDown(requireUnconsumed = false)
    store.pointerId = firstChange.id
    store.position = firstChange.position
    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Main)
        val activeChanges = event.changes.filter { it.pressed }
        // The tracked pointer is preferred; if it lifted, any other pressed pointer takes over, so
        // tracking survives multitouch.
        val targetChange = activeChanges.firstOrNull { it.id == store.pointerId }
            ?: activeChanges.firstOrNull()
        targetChange?.let {
            store.pointerId = it.id
            store.position = it.position
        }
        // Ends only when nothing is pressed; position keeps its last value.
        if (activeChanges.isEmpty()) {
            store.pointerId = null
            break
        }
    }
}

suspend fun TouchTargetDensity.syncScrollOffset(scroll: StateHolderReceiver) {
    while (true) {
        val event = o()
        if (event.changes.any { it.isConsumed }) {
            continue
        }
        // Summed scroll delta of all changes, scaled by -64dp.
        var total = Offset.Zero
        event.changes.forEach { total += it.scrollDelta }
        // Example: a scrollDelta of (0, 1) at density 2 gives (0, -128) px.
        val delta = total * -64.dp.toPx()
        val state = scroll.stateHolder
        // Launching keeps this loop reading events while input is sent.
        scroll.coroutineScope.launch {
            state.sendUserInput(delta)
        }
        event.changes.forEach { it.consume() }
    }
}

suspend fun TouchTargetDensity.syncCallbacks(onKeyEvent: (Boolean) -> Boolean) {
    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Initial)
        // Passes true while any pointer is down; the callback's return value is ignored.
        onKeyEvent(!isAllReleased(event))
    }
}
