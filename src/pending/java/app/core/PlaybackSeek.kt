/*
 * Pointer-tracking helpers for gestures. findFirstEntry waits until the tracked pointer moves, and
 * switches to another pressed pointer when the tracked one is consumed. collectEntries keeps
 * feeding those changes to a callback, and awaitLongPressEntry runs that loop under the long-press
 * timeout. The seek directions and step are plain constants.
 */
package app.core

object PlaybackSeek {
    val FORWARD = SeekDirection(1)
    val BACKWARD = SeekDirection(2)
    val STILL = SeekDirection(0)

    /**
     * Equals 0.125 / 18, about 0.00694.
     */
    val SEEK_STEP: Float = 0.125f / 18

    suspend fun findFirstEntry(
        touch: TouchTargetDensity,
        id: Long,
    ): PointerInputChange? {
        // Returns null at once when the pointer is missing from the current event or is not
        // pressed.
        if (isUnmarked(touch.density.pointers, id)) return null
        var pointerId = id
        var active: PointerInputChange? = null
        while (true) {
            val event = PointerEventAwaiter.awaitEvent(touch)
            active = event.changes.find { PointerId.valuesEqual(it.id, pointerId) }
            if (active == null) break
            if (PointerIdentity.isConsumed(active)) {
                // The tracked pointer is gone; continue with another pressed pointer if there is one.
                val other = event.changes.find { it.pressed } ?: break
                pointerId = other.id
            } else {
                val consumed = PointerIdentity.positionChange(active, true)
                // The first non-zero movement of the tracked pointer ends the wait, while events
                // with no movement keep it going.
                if (!Vectors.areEqual(consumed, Vectors.ZERO)) break
            }
        }
        // Also null when the tracked pointer vanished from an event or its last change is
        // consumed.
        return if (active != null && !active.isConsumed) active else null
    }

    suspend fun collectEntries(
        touch: TouchTargetDensity,
        id: Long,
        block: Function1<PointerInputChange, Unit>,
    ): Boolean {
        // Each returned change goes to block and its id drives the next wait; the function returns
        // false once findFirstEntry yields null.
        var current = findFirstEntry(touch, id) ?: return false
        while (!PointerIdentity.isConsumed(current)) {
            block.invoke(current)
            current = findFirstEntry(touch, current.id) ?: return false
        }
        return true
    }

    suspend fun awaitLongPressEntry(
        touch: TouchTargetDensity,
        downId: Long,
    ): PointerInputChange? {
        if (isUnmarked(touch.density.pointers, downId)) return null
        val start = touch.density.pointers.changes.find { PointerId.valuesEqual(it.id, downId) } ?: return null
        var result: PointerInputChange? = null
        var current = start
        val timeout = touch.viewConfiguration.longPressTimeoutMillis

        // If collection ends before the long-press timeout, the press is not a long press and null
        // is returned.
        return try {
            touch.withTimeout(timeout) {
                collectEntries(this, current.id) { entry ->
                    current = entry
                    result = entry
                }
            }
            null
        } catch (e: PointerTimeoutException) {
            // Timed out while still pressed: report the latest tracked entry.
            result ?: start
        }
    }

    fun isUnmarked(pointers: PointerEvent, id: Long): Boolean {
        val matching = pointers.changes.find { PointerId.valuesEqual(it.id, id) }
        return matching?.pressed != true
    }

}
