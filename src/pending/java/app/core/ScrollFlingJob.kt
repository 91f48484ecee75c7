package app.core

import androidx.compose.foundation.gestures.Orientation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal class ScrollFlingJob(
    private val owner: ScrollableNode,
) {

    /** Consumes drag events from the owner's channel while the scope is active.
     *  A gesture begins with a start cue; deltas are forwarded to the drag scope
     *  until a fling cue or a cancel cue arrives, which then ends the gesture. */
    suspend fun CoroutineScope.runFling() {
        while (isActive) {
            var event = owner.dragChannel.receive()
            val start = event
            // Anything received outside a gesture is dropped until a start cue opens one.
            if (start !is StartCue) continue
            owner.startDrag(this, start)
            try {
                owner.drag {
                    // The first pass sees the start cue itself, which is not a DragCue, so
                    // dragging begins with the next event.
                    while (event !is FlingCue && event !is CancelCue) {
                        (event as? DragCue)?.let { cue ->
                            val target = node
                            target.dragScope.dragBy(
                                if (target.orientation == Orientation.Vertical) cue.delta.y else cue.delta.x
                            )
                        }
                        event = owner.dragChannel.receive()
                    }
                }
                // Holds the fling or cancel cue that ended the loop.
                val last = event
                if (last is FlingCue) {
                    owner.stopDragAndFling(this, last)
                } else if (last is CancelCue) {
                    owner.cancelDrag(this)
                }
            } catch (c: CancellationException) {
                owner.cancelDrag(this)
            }
        }
    }
}
