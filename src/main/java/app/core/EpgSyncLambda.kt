package app.core

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.isOutOfBounds
import androidx.compose.ui.util.fastAll
import androidx.compose.ui.util.fastAny
import androidx.compose.ui.util.fastFirstOrNull
import kotlin.jvm.internal.Ref

/**
 * Holds two suspending blocks: one follows a pressed pointer, the other
 * yields the elements of an iterator in lists of two.
 */
class EpgSyncLambda {
    /**
     * Shared with the caller, so replacing the tracked change here is seen outside this block.
     */
    private lateinit var source: Ref.ObjectRef<PointerInputChange>
    private lateinit var target: Ref.ObjectRef<PointerInputChange?>
    private lateinit var iterator: Iterator<Any?>

    /**
     * Only the pointer block may run on an instance built this way; the iterator stays
     * uninitialized.
     */
    constructor(source: Ref.ObjectRef<PointerInputChange>, target: Ref.ObjectRef<PointerInputChange?>) {
        this.source = source
        this.target = target
    }

    /**
     * Only the list block may run on an instance built this way; the pointer refs stay
     * uninitialized.
     */
    constructor(iterator: Iterator<Any?>) {
        this.iterator = iterator
    }

    /**
     * Follows the tracked pointer until every pointer is lifted, a change is consumed
     * or leaves the bounds. [target] ends up with the latest change of the tracked pointer.
     */
    suspend fun AwaitPointerEventScope.invoke() {
        var finished = false
        while (!finished) {
            val event = awaitPointerEvent(PointerEventPass.Main)
            if (event.changes.fastAll { it.changedToUp() }) {
                finished = true
            }
            if (event.changes.fastAny { it.isConsumed || it.isOutOfBounds(size, extendedTouchPadding) }) {
                finished = true
            }
            // A change consumed during the final pass also ends the tracking
            val consumeCheck = awaitPointerEvent(PointerEventPass.Final)
            if (consumeCheck.changes.fastAny { it.isConsumed }) {
                finished = true
            }
            // When the tracked pointer lifts, tracking moves to any other pressed pointer; with
            // none left, tracking ends.
            if (isPointerUp(event, source.element.id)) {
                val newPressed = event.changes.fastFirstOrNull { it.pressed }
                if (newPressed != null) {
                    source.element = newPressed
                    target.element = newPressed
                } else {
                    finished = true
                }
            } else {
                // Becomes null if the tracked pointer is absent from this event.
                target.element = event.changes.fastFirstOrNull { it.id == source.element.id }
            }
        }
    }

    /**
     * Yields the iterator's elements in lists of two; a shorter last list is yielded as well.
     */
    suspend fun SequenceScope<List<Any?>>.invoke() {
        // With a gap of zero no elements are skipped between lists, e.g. five elements give [a,b],
        // [c,d], [e].
        val gap = 0
        var buffer = ArrayList<Any?>(2)
        var skip = 0
        while (iterator.hasNext()) {
            val element = iterator.next()
            if (skip > 0) {
                skip--
                continue
            }
            buffer.add(element)
            if (buffer.size == 2) {
                yield(buffer)
                // A fresh list is made after each yield, so a list already yielded is never
                // changed later.
                buffer = ArrayList(2)
                skip = gap
            }
        }
        // An empty iterator yields nothing rather than an empty list.
        if (!buffer.isEmpty()) {
            yield(buffer)
        }
    }
}
