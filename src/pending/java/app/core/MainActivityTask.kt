package app.core

import com.torbevio.cbplayer.MainActivity
import kotlin.coroutines.Continuation

/**
 * caseIndex picks the work: 1 collects the tunnel state, 2 preloads the player pool, 3 and 4
 * refresh the stream URL cache, and any other value connects the tunnel.
 */
class MainActivityTask(
    val activity: MainActivity,
    continuation: Continuation<*>?,
    val caseIndex: Int,
) : SuspendLambda(2, continuation), SuspendFunction2<CoroutineScope2, Continuation<*>, Any> {
    /**
     * label is the resume point: 0 means not started and 1 means suspended once. Any other value
     * is rejected on resume.
     */
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return MainActivityTask(activity, completion, caseIndex)
    }

    override fun invoke(p1: CoroutineScope2, p2: Continuation<*>): Any? {
        // Case 1 always reports suspension, even if the collect call returns, because that
        // collection is treated as endless.
        if (caseIndex == 1) {
            (create(p1, p2) as MainActivityTask).invokeSuspend(Unit)
            return CoroutineSingletons.COROUTINE_SUSPENDED
        }
        return (create(p1, p2) as MainActivityTask).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (caseIndex) {
            1 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultUtils.throwOnFailure(result)
                    // Resuming the collection after it returns is not expected, so it ends with
                    // IllegalPhaseException instead of a normal completion.
                    throw IllegalPhaseException(0)
                }
                ResultUtils.throwOnFailure(result)
                val stateFlow = activity.wireGuardManager.stateFlow
                val collector = ActivityCollector(activity, 3)
                label = 1
                // label is set before the call so that a resume enters the completion branch
                // instead of starting the collection again.
                stateFlow.source.collect(collector, this)
                return CoroutineSingletons.COROUTINE_SUSPENDED
            }
            2 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val exoPlayerPool = activity.exoPlayerPool
                    label = 1
                    // preload may finish without suspending, and in that case the task completes
                    // right away with Unit.
                    val outcome = exoPlayerPool.preload(this)
                    if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            3, 4 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val streamUrlCache = activity.streamUrlCache
                    label = 1
                    val outcome = streamUrlCache.refresh(this)
                    if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            else -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val wireGuardManager = activity.wireGuardManager
                    label = 1
                    // The value true is passed on to connectWhenReady as its first argument.
                    val outcome = wireGuardManager.connectWhenReady(true, this)
                    if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
        }
    }
}
