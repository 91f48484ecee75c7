package app.core

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.util.fastFirstOrNull

/**
 * Compose foundation's internal `PointerEvent.isPointerUp(pointerId)` (tap gestures): true when
 * the pointer [pointerId] is no longer pressed in [event], or is absent from it.
 */
fun isPointerUp(event: PointerEvent, pointerId: PointerId): Boolean =
    event.changes.fastFirstOrNull { it.id == pointerId }?.pressed != true
