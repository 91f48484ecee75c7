/*
 * Runs one of two startup jobs as a resumable coroutine body: a locked fallback-store operation
 * for one domain, or a bounded wait for the tunnel to read Disconnected followed by a connect
 * request. Callers go through invoke, which asks create for a fresh instance and starts it.
 * invokeSuspend keeps its progress in the mutable fields, so when a suspending call hands back the
 * suspended marker, the same instance can later be resumed at the right step.
 */
package app.core

import com.torbevio.cbplayer.CBPlayerApplication
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Case 0 runs the domain fallback store for [domainId].
 * Case 1 polls the tunnel state every 200 ms for up to 3 s and then connects; there [domainId]
 * holds the resume point and [label] the elapsed milliseconds.
 */
class ApplicationInitTask private constructor(
    val caseIndex: Int,
    var domainId: Int,
    val application: CBPlayerApplication,
    continuation: Continuation<*>?,
) : SuspendLambda(2, continuation), SuspendFunction2<CoroutineScope, Continuation<*>, Any> {
    /**
     * In case 0 this is the step counter: 0 before runLocked is called and 1 once it has been
     * called.
     */
    var label = 0
    constructor(application: CBPlayerApplication, continuation: Continuation<*>?) : this(1, 0, application, continuation)
    constructor(domainId: Int, application: CBPlayerApplication, continuation: Continuation<*>?) : this(0, domainId, application, continuation)
    /**
     * Builds a fresh instance of the same case bound to completion. Case 0 keeps domainId, while
     * case 1 starts again from state 0 with no elapsed time, so a new run never inherits this
     * one's progress.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return when (caseIndex) {
            0 -> ApplicationInitTask(domainId, application, completion)
            else -> ApplicationInitTask(application, completion)
        }
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<*>): Any? {
        return (create(p1, p2) as ApplicationInitTask).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (caseIndex) {
            0 -> {
                var o1: Any = Unit
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val domainFallbackStore = application.domainFallbackStore
                    val d = domainId
                    // The step is advanced before the call, so that if runLocked suspends, the
                    // later resume lands in the label 1 branch.
                    label = 1
                    val o2 = domainFallbackStore.runLocked(d, false, DomainLambda(d, 6), this)
                    val k = CoroutineSingletons.COROUTINE_SUSPENDED
                    // The value runLocked returns is not kept: the body returns the suspended
                    // marker when runLocked suspended and Unit otherwise.
                    if ((if (o2 != k) o1 else o2) == k) {
                        o1 = k
                    }
                }
                return o1
            }
            else -> {
                val application = application
                val state = domainId
                var failure: Exception? = null
                var elapsed: Int
                // State 0 is a fresh start, 1 is a resume after the 200 ms delay and 2 is a resume
                // after connectWhenReady.
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        try {
                            ResultUtils.throwOnFailure(result)
                        } catch (ex: Exception) {
                            ex.message
                        }
                        return Unit
                    }
                    // The elapsed time saved before the delay is restored and the finished delay
                    // is counted, so a saved 400 becomes 600.
                    elapsed = label
                    try {
                        ResultUtils.throwOnFailure(result)
                        elapsed += 200
                    } catch (ex: Exception) {
                        ex.message
                        return Unit
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    elapsed = 0
                }
                while (true) {
                    val ready: Boolean
                    try {
                        ready = application.wireGuardManager.stateFlow.source.value is Disconnected
                    } catch (ex: Exception) {
                        failure = ex
                        break
                    }
                    val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                    try {
                        // Worked case: a state that never reads Disconnected is checked at 0, 200
                        // and so on up to 3000 ms, the sixteenth check, and the connect request is
                        // then made anyway.
                        if (ready || elapsed >= 3000) {
                            val wireGuardManager = application.wireGuardManager
                            domainId = 2
                            if (wireGuardManager.connectWhenReady(true, this) == suspended) {
                                return suspended
                            }
                            return Unit
                        }
                        // The local elapsed value does not survive a suspension, so it is saved in
                        // label, and state 1 is stored before the delay starts.
                        label = elapsed
                        domainId = 1
                        if (SuspendDelay2.delay(200L, this) == suspended) {
                            return suspended
                        }
                        elapsed += 200
                    } catch (ex: Exception) {
                        failure = ex
                        break
                    }
                }
                // Failures are ignored.
                failure?.message
                return Unit
            }
        }
    }
}
