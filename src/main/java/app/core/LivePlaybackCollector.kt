package app.core

import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Waits for the pointer to be lifted: a lift reports its position to [onPlay],
 * a cancellation reports the down position held in [source] to [onStop].
 */
internal class LivePlaybackCollector(
    private val scope: CoroutineScope,
    private val onPlay: (Offset) -> Unit,
    private val onStop: (Offset) -> Unit,
    private val source: Ref.ObjectRef<PointerInputChange>,
    private val callback: PressCallback,
) {
    suspend fun AwaitPointerEventScope.collectPlayback() {
        // Returns null when the gesture is cancelled, so no up position exists.
        val up = waitForUpOrCancellation(PointerEventPass.Main)

        if (up != null) {
            // Consumed so that other pointer handlers skip this lift.
            up.consume()
            // The callbacks run in their own coroutines, so the position reaches onPlay or onStop
            // without waiting for them.
            scope.launch {
                callback.onRelease()
            }
            onPlay(up.position)
        } else {
            scope.launch {
                callback.onCancel()
            }
            // The down position is the only position left to report.
            onStop(source.element.position)
        }
    }
}
