/*
 * Passes a packed Velocity through three suspending stages on owner. dispatcher.dispatchPre
 * receives the whole start value. owner.perform receives what is left after subtracting pre's
 * result. dispatcher.dispatchPost receives what perform consumed and what it left. state records
 * which stage's result the next invokeSuspend gets, elapsed keeps the start value and partial
 * keeps the amount the pending stage still needs.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import androidx.compose.ui.unit.Velocity

class TimedRetryCoroutine(
    private val owner: TimedRetryOwner,
    completion: Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 is the first call; 1, 2 and 3 are the resumes after pre, perform and post.
     */
    var state: Int = 0
    var elapsed: Long = 0L
    var partial: Long = 0L

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        TimedRetryCoroutine(owner, completion as Continuation<Any?>).also { it.elapsed = (value as Velocity).packed }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(Velocity((p1 as Velocity).packed), p2 as Continuation<*>) as TimedRetryCoroutine).invokeSuspend(Result.success(Unit))

    // Três etapas (pré, execução e pós); devolve o valor inicial menos o que sobrou ao final.
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        var currentState = state
        val target = owner
        val suspended = COROUTINE_SUSPENDED
        var start: Long
        var remaining = 0L
        var left = 0L
        var outcome: Any?
        when (currentState) {
            0 -> {
                result.getOrThrow()
                start = elapsed
                val dispatcher = target.dispatcher
                elapsed = start
                state = 1
                outcome = dispatcher.dispatchPre(start, this)
                if (outcome == suspended) return suspended
                currentState = 1
            }
            1 -> {
                start = elapsed
                outcome = result.getOrThrow()
            }
            2 -> {
                // Resuming after perform: partial holds the amount handed to perform.
                remaining = partial
                start = elapsed
                outcome = result.getOrThrow()
            }
            3 -> {
                // Resuming after post: partial holds what perform left.
                left = partial
                start = elapsed
                outcome = result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (currentState == 1) {
            // Example on one component: start 100 with pre consuming 30 leaves 70 for perform;
            // perform leaving 20 means 50 consumed; post returning 5 gives 100 minus (20 minus 5),
            // that is 85.
            remaining = Velocity.minus(start, (outcome as Velocity).packed)
            elapsed = start
            partial = remaining
            state = 2
            outcome = target.perform(remaining, this)
            if (outcome == suspended) return suspended
            currentState = 2
        }
        if (currentState == 2) {
            left = (outcome as Velocity).packed
            val dispatcher = target.dispatcher
            val consumed = Velocity.minus(remaining, left)
            elapsed = start
            partial = left
            state = 3
            outcome = dispatcher.dispatchPost(consumed, left, this)
            if (outcome == suspended) return suspended
        }
        return Velocity(Velocity.minus(start, Velocity.minus(left, (outcome as Velocity).packed)))
    }
}
