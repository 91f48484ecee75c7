/*
 * A suspendable three-argument press handler. invoke builds a fresh instance bound to the given
 * scope, packed position and continuation, then starts it. invokeSuspend calls owner.handlePress
 * only when the owner is enabled, and it returns the suspension marker if that call suspends.
 */
package app.core

import androidx.compose.foundation.gestures.PressGestureScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class MetricsCollector(
    val owner: PressableNode,
    uVar: Continuation<Any?>,
    val kind: Int
) : SuspendLambda2(3, uVar), Function3<Any?, Any?, Any?, Any?> {

    var label: Int = 0
    lateinit var state: PressGestureScope
    var timestamp: Long = 0

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as PressGestureScope
        val position = p2 as PointerPosition
        val packed = position.packedValue
        @Suppress("UNCHECKED_CAST")
        val continuation = p3 as Continuation<Any?>
        // A new instance for each call keeps every press's scope, timestamp and label separate
        // from this one.
        val collector = MetricsCollector(owner, continuation, kind)
        collector.state = scope
        collector.timestamp = packed
        return collector.invokeSuspend(Unit)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val fVar = COROUTINE_SUSPENDED
        // Label 0 is the first run and label 1 is a resume after handlePress suspended; any other
        // label throws.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwOnFailure(obj)
        } else {
            ResultChecks.throwOnFailure(obj)
            val d = state
            val e = timestamp
            // Presses are only handled while the owner is enabled
            if (owner.enabled) {
                // The label is set before the call, so a later resume takes the label-1 branch and
                // only checks the result.
                label = 1
                val x = owner.handlePress(d, e, this)
                if (x == fVar) {
                    return fVar
                }
            }
        }
        return Unit
    }
}
