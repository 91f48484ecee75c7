/*
 * Detects a drag in Compose pointer input: after the first down it tracks one pointer, switching
 * to another pressed pointer if it lifts, until its accumulated movement passes the touch slop. It
 * then calls onDragCallback with the start position, sends the post-slop offset and every later
 * delta to onPointerMove while consuming them, and ends with onDragged or onNotDragged.
 */
package app.core

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.positionChange

internal suspend fun AwaitPointerEventScope.touchSlopDrag(
    onDragCallback: (Offset) -> Unit,
    onPointerMove: (PointerInputChange, Offset) -> Unit,
    onNotDragged: () -> Unit,
    onDragged: () -> Unit,
) {
    val down = awaitFirstDown(requireUnconsumed = false)
    var overSlop = Offset.Zero
    var dragChange: PointerInputChange?
    do {
        dragChange = null
        val pointerId = down.id
        if (!currentEvent.isPointerUp(pointerId)) {
            val configuration = viewConfiguration
            // Mouse pointers use the slop scaled by mouseToTouchSlopRatio; touch and other pointer
            // types use the platform value.
            val touchSlop = if (down.type == PointerType.Mouse) {
                configuration.touchSlop * mouseToTouchSlopRatio
            } else {
                configuration.touchSlop
            }
            var pointer = pointerId
            var totalPositionChange = Offset.Zero
            // Wait until the pointer moves past the touch slop; if it lifts, follow another pressed pointer.
            slop@ while (true) {
                val event = awaitPointerEvent()
                val dragEvent = event.changes.firstOrNull { it.id == pointer }
                if (dragEvent == null || dragEvent.isConsumed) break@slop
                if (dragEvent.changedToUpIgnoreConsumed()) {
                    val otherDown = event.changes.firstOrNull { it.pressed } ?: break@slop
                    pointer = otherDown.id
                } else {
                    // Deltas accumulate across events, so moves of (3,0) then (4,0) give a total
                    // of (7,0) to test against the slop.
                    totalPositionChange += dragEvent.position - dragEvent.previousPosition
                    if (pointerDirectionConfig.calculateDeltaChange(totalPositionChange) < touchSlop) {
                        // Waits for the Final pass so a detector higher in the tree can consume
                        // the change first; if it did, this gesture gives up.
                        awaitPointerEvent(PointerEventPass.Final)
                        if (dragEvent.isConsumed) break@slop
                    } else {
                        // Keeps only the movement beyond the slop, later handed to onPointerMove
                        // as the first delta.
                        val postSlopOffset = pointerDirectionConfig.calculatePostSlopOffset(totalPositionChange, touchSlop)
                        dragEvent.consume()
                        overSlop = postSlopOffset
                        if (dragEvent.isConsumed) {
                            dragChange = dragEvent
                            break@slop
                        }
                        totalPositionChange = Offset.Zero
                    }
                }
            }
        }
    } while (dragChange != null && !dragChange.isConsumed)

    if (dragChange != null) {
        onDragCallback(dragChange.position)
        onPointerMove(dragChange, overSlop)
        // drag returns false when the pointer is consumed elsewhere before lifting, which is
        // reported through onNotDragged.
        val dragged = drag(dragChange.id) { change ->
            onPointerMove(change, change.positionChange())
            change.consume()
        }
        if (!dragged) {
            onNotDragged()
        } else {
            onDragged()
        }
    }
}
