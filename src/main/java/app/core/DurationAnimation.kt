/*
 * Passes the pointer change's current position, along with the press gesture scope, to the stored
 * suspend animation and suspends until it returns.
 */
package app.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.input.pointer.PointerInputChange

class DurationAnimation(
    private val animation: suspend (PressGestureScope, Offset) -> Unit,
    private val target:    PressGestureScope,
    private val spec:      PointerInputChange,
    private val kind:      Int,
) {
    suspend fun run() {
        val position = spec.position
        animation.invoke(target, position)
    }
}
