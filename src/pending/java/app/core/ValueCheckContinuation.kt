/*
 * Evaluates one of three suspend bodies chosen by mode: modes 0 and 1 turn an integer argument
 * into a Boolean, and mode 2 runs a DispatchedTaskLambda on the background dispatcher through
 * TraceReporter.withContext and returns its result. invoke converts the argument, builds a fresh
 * instance through create and runs that.
 */
package app.core

import kotlin.coroutines.Continuation

class ValueCheckContinuation(arity: Int, val mode: Int, continuation: Continuation<Any?>?) :
    SuspendLambda2(arity, continuation), SuspendFunction2<Any?, Continuation<Any?>, Any?> {

    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return when (mode) {
            // In modes 0 and 1, label stores the argument as an Int rather than a resume point,
            // and invokeSuspend reads the value from it; for example 2.9 is stored as 2. Mode 2
            // ignores the value.
            0 -> ValueCheckContinuation(2, 0, completion as Continuation<Any?>).also { it.label = (value as Number).toInt() }
            1 -> ValueCheckContinuation(2, 1, completion as Continuation<Any?>).also { it.label = (value as Number).toInt() }
            else -> ValueCheckContinuation(2, 2, completion as Continuation<Any?>)
        }
    }

    override fun invoke(value: Any?, completion: Continuation<Any?>): Any? =
        if (mode == 0)
            (create((value as Number).toInt(), completion) as ValueCheckContinuation).invokeSuspend(Unit)
        else if (mode == 1)
            (create((value as Number).toInt(), completion) as ValueCheckContinuation).invokeSuspend(Unit)
        else
            (create(value, completion) as ValueCheckContinuation).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? = when (mode) {
        0 -> {
            ResultChecks.throwOnFailure(result)
            // Example: argument 3 gives true, while 0 or a negative value gives false.
            label > 0
        }
        1 -> {
            ResultChecks.throwOnFailure(result)
            // True only when the stored Int is exactly 0, so 0.5 also gives true after truncation.
            label == 0
        }
        else -> {
            var out = result
             if (label == 0) {
                ResultChecks.throwOnFailure(result)
                val dispatcher = CoroutineDispatchers.background
                val task = DispatchedTaskLambda(2, 2, null)
                // Label 1 makes a resume skip the withContext call and return result as out.
                label = 1
                out = TraceReporter.withContext(dispatcher, task, this as kotlin.coroutines.Continuation<Any?>)
                if (out === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
            } else if (label == 1) {
                ResultChecks.throwOnFailure(result)
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            out
        }
    }
}
