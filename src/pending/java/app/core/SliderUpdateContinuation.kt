/*
 * Animates the AnimatedValueState held by the AnimationHolder toward a target float with the given
 * AnimationSpec, as a coroutine body whose label moves from 0 to 1 once the animation call is
 * made; a resume at label 1 only checks the result and returns Unit.
 */
package app.core

import androidx.compose.animation.core.AnimationSpec
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class SliderUpdateContinuation(val state: AnimationHolder, val value: Float, val callback: AnimationSpec<Float>, continuation: Continuation<Unit>?) : SuspendLambda2(
    2, continuation
), SuspendFunction2<CoroutineScope, Continuation<Unit>, Any?> {
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        // Uses this.value because the parameter named value is the scope passed by invoke, which
        // is not used.
        return SliderUpdateContinuation(state, this.value, callback, completion as Continuation<Unit>)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (create(scope, completion) as SliderUpdateContinuation).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val coroutine_suspended: Any = COROUTINE_SUSPENDED
        val label: Int = this.label
        if (label != 0) {
            if (label == 1) {
                ResultChecks.throwOnFailure(result)
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        } else {
            ResultChecks.throwOnFailure(result)
            val animation: AnimatedValueState =
                this.state.animation as AnimatedValueState
            val valueFloat: Float =
                this.value
            // Set before animateTo so that a suspended animation resumes in the label 1 branch
            // instead of starting again.
            this.label = 1
            return AnimatedValueState.animateTo(
                animation,
                valueFloat,
                callback,
                null,
                null,
                this,
                12
            ).let { if (it === coroutine_suspended) return coroutine_suspended }
        }
        return kotlin.Unit
    }
}
