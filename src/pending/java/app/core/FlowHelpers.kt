/*
 * Pointer-input helpers over a PointerEventHandler. awaitSettled waits for an event in which every
 * change is a fresh press. awaitCompleted waits for all pointers to lift and yields null if a
 * change is consumed or leaves the bounds. drainNotifications consumes events until no pointer is
 * down, and collectInScope hands a tap gesture block to ChipScreen.runCoroutine.
 */
package app.core

import androidx.compose.ui.input.pointer.PointerEventPass

val DEFAULT_POLICY = MatchSet3(3, 2, null)

suspend fun GestureInputScope.collectInScope(onPress: PressGestureHandler = DEFAULT_POLICY, onTap: TapCallback) {
    ChipScreen.runCoroutine(TapGestureBlock(this, onPress, null, null, onTap, null))
}

suspend fun PointerEventHandler.awaitSettled(consumeAny: Boolean = true, pass: PointerEventPass = PointerEventPass.Main): PointerInputChange {
    while (true) {
        val f = awaitEvent(pass)
        val every = f.changes
        var ok = true
        for (change in every) {
            val settled = when {
                // With consumeAny, a change counts only if it is unconsumed and went from up to
                // down; events failing this for any change are skipped.
                consumeAny -> !change.isConsumed && !change.previousPressed && change.pressed
                else -> Preconditions2.changedToDownIgnoreConsumed(change)
            }
            if (!settled) { ok = false; break }
        }
        if (ok) return f.changes[0]
    }
}

suspend fun PointerEventHandler.awaitCompleted(pass: PointerEventPass): PointerInputChange? {
    var f = awaitEvent(pass)
    while (f.changes.any { !Preconditions2.changedToUp(it) }) {
        // Bounds include the extended touch padding.
        if (f.changes.any { it.isConsumed || Preconditions2.isOutOfBounds(it, node.boundsSize, extendedTouchPadding()) }) return null
        // Gives later passes a chance to consume the change before waiting again
        val finalEvent = awaitEvent(PointerEventPass.Final)
        if (finalEvent.changes.any { it.isConsumed }) return null
        f = awaitEvent(pass)
    }
    return f.changes[0]
}

suspend fun PointerEventHandler.drainNotifications() {
    while (true) {
        val f = awaitEvent()
        f.changes.forEach { it.consume() }
        // The event that releases the last pointer is consumed too before returning.
        if (f.changes.none { it.pressed }) return
    }
}
