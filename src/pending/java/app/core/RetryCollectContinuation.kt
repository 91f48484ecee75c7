/*
 * Runs one of two pointer-input coroutine bodies chosen by kind, each a hand-written state machine
 * where label records the resume point and item, and in kind 1 also source, hold the locals that
 * must survive a suspension. Kind 0 repeats a supplied suspend block on the AwaitPointerEventScope
 * for as long as the JobContext reports active, waiting for all pointers to lift between runs and
 * after a CancellationException. Kind 1 waits for a first down, calls PressListener.onPress, then
 * reads pointer events until that pointer is no longer pressed and calls onRelease. invoke always
 * builds a fresh instance through create before running it, so invoke never runs the instance it
 * is called on.
 */
package app.core

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class RetryCollectContinuation : ScopedSuspendLambda, SuspendFunction2<AwaitPointerEventScope, Continuation<Unit>, Any?> {

    /**
     * Resume point: 0 means not yet started, kind 0 uses 1 to 3 and kind 1 uses 1 and 2, and any
     * other value on resume throws IllegalStateException.
     */
    var label = 0

    /**
     * Holds the AwaitPointerEventScope across suspensions; create seeds it and every suspension
     * point writes it again before suspending.
     */
    var item: Any? = null

    /**
     * Fixed by the constructor: 0 selects the retry loop over a block, 1 selects press tracking.
     */
    val kind: Int

    /**
     * In kind 0 this is the JobContext checked before each run; in kind 1 it is null until the
     * first down, then holds that PointerInputChange so a resume at label 2 can restore it.
     */
    var source: Any? = null

    /**
     * Either the suspend block run on each retry or the PressListener, cast back according to
     * kind.
     */
    val block: Any

    constructor(context: JobContext, function: SuspendFunction2<*, *, *>, continuation: Continuation<Unit>?) : super(continuation) {
        this.kind = 0
        this.source = context
        this.block = function
    }

    constructor(listener: PressListener, continuation: Continuation<Unit>?) : super(continuation) {
        this.kind = 1
        this.block = listener
    }

    /**
     * item carries the AwaitPointerEventScope into the new instance; invokeSuspend reads it back.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return when (kind) {
            0 -> RetryCollectContinuation(source as JobContext, block as SuspendFunction2<*, *, *>, completion as Continuation<Unit>).also { it.item = value }
            else -> RetryCollectContinuation(block as PressListener, completion as Continuation<Unit>).also { it.item = value }
        }
    }

    override fun invoke(value: AwaitPointerEventScope, completion: Continuation<Unit>): Any? = (create(value, completion) as RetryCollectContinuation).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? = when (kind) {
        0 -> {
            val context = source as JobContext
            val scope: AwaitPointerEventScope
            var failure: CancellationException? = null
            // 2: run the block, 3: wait for all pointers up, 1: handle a cancelled gesture
            var state: Int
            // Maps the resume point to the next loop state: a fresh start runs the block, resuming
            // after the block (label 1) waits for pointers up, and resuming after either
            // pointer-up wait (labels 2 and 3) runs the block again. A CancellationException
            // delivered in result at labels 1 or 2 goes to the cancelled state instead, while one
            // at label 3 propagates.
            when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(result)
                    scope = item as AwaitPointerEventScope
                    state = 2
                }
                1 -> {
                    scope = item as AwaitPointerEventScope
                    state = try {
                        ResultChecks.throwOnFailure(result)
                        3
                    } catch (e: CancellationException) {
                        failure = e
                        1
                    }
                }
                2 -> {
                    scope = item as AwaitPointerEventScope
                    state = try {
                        ResultChecks.throwOnFailure(result)
                        2
                    } catch (e: CancellationException) {
                        failure = e
                        1
                    }
                }
                3 -> {
                    scope = item as AwaitPointerEventScope
                    ResultChecks.throwOnFailure(result)
                    state = 2
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            while (true) {
                when (state) {
                    2 -> {
                        // Ends the loop with Unit once the context reports inactive; this check
                        // runs before every run of the block, including the first.
                        if (!JobChecks.isActive(context)) return Unit
                        val outcome = try {
                            item = scope
                            // Set before calling the block so that if it suspends, the resume
                            // lands in the label 1 branch and continues with the pointer-up wait.
                            label = 1
                            (block as SuspendFunction2<AwaitPointerEventScope, Continuation<Unit>, Any?>).invoke(scope, this as Continuation<Unit>)
                        } catch (e: CancellationException) {
                            failure = e
                            state = 1
                            continue
                        }
                        if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        state = 3
                    }
                    3 -> {
                        state = try {
                            item = scope
                            label = 2
                            // When this wait completes without suspending, the loop goes straight
                            // back to state 2 for another run.
                            if (CommonUtils.awaitPointersUp(scope, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            2
                        } catch (e: CancellationException) {
                            failure = e
                            1
                        }
                    }
                    else -> {
                        // A cancelled gesture is rethrown only when the context is no longer active
                        if (!JobChecks.isActive(context)) throw failure!!
                        item = scope
                        label = 3
                        if (CommonUtils.awaitPointersUp(scope, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        state = 2
                    }
                }
            }
        }
        else -> {
            val listener = block as PressListener
            var outcome: Any? = result
            val scope: AwaitPointerEventScope
            val down: PointerInputChange
            var awaitingEvent: Boolean
            // Label 2 means a pointer event was awaited; the down change is restored from source
            // and result is that event, so the scan below runs at once.
            if (label == 2) {
                down = source as PointerInputChange
                scope = item as AwaitPointerEventScope
                ResultChecks.throwOnFailure(result)
                awaitingEvent = true
            } else {
                if (label == 0) {
                    ResultChecks.throwOnFailure(result)
                    scope = item as AwaitPointerEventScope
                    item = scope
                    label = 1
                    // Label 1 is stored first so a suspended wait resumes in the branch that takes
                    // the down change from result.
                    outcome = DownGestures.awaitFirstDown(scope, this, 2)
                    if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else if (label == 1) {
                    scope = item as AwaitPointerEventScope
                    ResultChecks.throwOnFailure(result)
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                down = outcome as PointerInputChange
                val pressTime = down.timestamp
                listener.onPress()
                awaitingEvent = false
            }
            // Waits until the first pressed pointer is no longer pressed in an event
            waiting@ while (true) {
                if (awaitingEvent) {
                    // The press ends when no change in the event has the down's id with pressed
                    // true, so a pointer missing from the event also counts as released. Any match
                    // sends the loop back to await another event.
                    val changes = (outcome as PointerEventData).changes
                    for (i in 0 until changes.size) {
                        val change = changes[i]
                        if (PointerIds.same(change.id, down.id) && change.pressed) {
                            awaitingEvent = false
                            continue@waiting
                        }
                    }
                    listener.onRelease()
                    return Unit
                }
                item = scope
                // The down change is stored in source so it survives the suspension that follows.
                source = down
                label = 2
                outcome = PointerEvents.awaitPointerEvent(scope, this)
                if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                awaitingEvent = true
            }
        }
    }
}
