/*
 * Runs one of six short suspendable tasks chosen by stateIndex, each driven by delayMillis and
 * target. Index 0 seeks a PlaybackController's seeker right by delayMillis, 3 asks a loader to
 * load with it and 4 animates a StreamSource to it. Index 2 waits delayMillis and then updates the
 * post-login loading state if loading is still in progress, while 5 waits delayMillis and then
 * fails the continuation waiting in TouchTargetDensity with WaitTimeoutException. Index 1 never
 * suspends and returns a rebuilt LoadingCrashDetectionState. invoke runs a fresh copy made by
 * create, and create is also where the target type is checked.
 */
package app.core

import kotlinx.coroutines.flow.MutableStateFlow

import com.torbevio.cbplayer.core.cache.LoadingCrashDetectionState
import com.torbevio.cbplayer.feature.postloginloading.PostLoginLoadingViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class StateUpdateCoroutine : SuspendLambda2, Function2<Any?, Continuation<Any?>, Any?> {
    /**
     * Set once per constructor; picks the body in invokeSuspend and the constructor create calls.
     */
    @JvmField
    val stateIndex: Int

    // In state 1 this carries the crash count captured at creation instead of a resume label.
    @JvmField
    var label: Int = 0

    /**
     * Used as a seek amount, load argument, animation target or wait length, or in index 1 as the
     * crash time, depending on stateIndex.
     */
    @JvmField
    val delayMillis: Long

    /**
     * Object the task acts on; create casts it to the type its index needs, so a mismatched target
     * fails with ClassCastException when the copy is made.
     */
    @JvmField
    var target: Any? = null

    /**
     * Only index 1 uses this constructor, and its label argument is a count rather than a step.
     */
    constructor(label: Int, delayMillis: Long, continuation: Continuation<Any?>?) : super(2, continuation) {
        stateIndex = 1
        this.label = label
        this.delayMillis = delayMillis
    }

    /**
     * Stores the same fields as the next constructor and differs only in argument order.
     */
    constructor(delayMillis: Long, target: Any?, continuation: Continuation<Any?>?, stateIndex: Int) : super(2, continuation) {
        this.stateIndex = stateIndex
        this.delayMillis = delayMillis
        this.target = target
    }

    constructor(target: Any?, delayMillis: Long, continuation: Continuation<Any?>?, stateIndex: Int) : super(2, continuation) {
        this.stateIndex = stateIndex
        this.target = target
        this.delayMillis = delayMillis
    }

    /**
     * The value passed to invoke is ignored except in index 1, where it becomes the target, the
     * crash state to rebuild, while the captured count carries over in label. Indexes above 4
     * become 5.
     */
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        return when (stateIndex) {
            0 -> StateUpdateCoroutine(target as PlaybackController, delayMillis, completion as Continuation<Any?>?, 0)
            1 -> {
                val coroutine = StateUpdateCoroutine(label, delayMillis, completion as Continuation<Any?>?)
                coroutine.target = value
                coroutine
            }
            2 -> StateUpdateCoroutine(delayMillis, target as PostLoginLoadingViewModel, completion as Continuation<Any?>?, 2)
            3 -> StateUpdateCoroutine(target as LoadAccountContinuationSource, delayMillis, completion as Continuation<Any?>?, 3)
            4 -> StateUpdateCoroutine(target as StreamSource, delayMillis, completion as Continuation<Any?>?, 4)
            else -> StateUpdateCoroutine(delayMillis, target as TouchTargetDensity, completion as Continuation<Any?>?, 5)
        } as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as StateUpdateCoroutine).invokeSuspend(Unit)
    }

    /**
     * In the suspending branches label 0 makes the call and returns COROUTINE_SUSPENDED if it
     * suspends; the resume arrives with label 1, where throwOnFailure rethrows any error from that
     * call before the branch returns Unit.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (stateIndex) {
            0 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val seeker = (target as PlaybackController).seeker
                        label = 1
                        if (seeker.seekRight(delayMillis, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw (IllegalStateException("call to 'resume' before 'invoke' with coroutine"))
                }
                return Unit
            }
            1 -> {
                ResultChecks.throwOnFailure(result)
                // For example a captured count of 2 gives 3. Any count from 0 up gives at least 1,
                // so nextAction is added, and it is skipped only when label is negative or label +
                // 1 overflows.
                val crashCount = label + 1
                // Returns the built state as the result instead of Unit, and checks no resume
                // label because this branch has no suspension point.
                return (target as LoadingCrashDetectionState).toBuilder().apply {
                    manualExitAvailable(false)
                    crashLoopCount(crashCount)
                    lastCrashTime(delayMillis)
                    if (crashCount >= 1) {
                        nextAction()
                    }
                }.build()
            }
            2 -> {
                val postLoginLoadingViewModel = target as PostLoginLoadingViewModel
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        label = 1
                        if (Delays.delay(delayMillis, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw (IllegalStateException("call to 'resume' before 'invoke' with coroutine"))
                }
                // After the wait, a load that has completed or failed is left as it is; only a
                // load still in progress gets the copied state.
                if (!((PostLoginLoadingViewModel.uiStateFlow(postLoginLoadingViewModel) as MutableStateFlow<Any?>)
                        .value as LoadingUiState).isCompleted &&
                    !((PostLoginLoadingViewModel.uiStateFlow(postLoginLoadingViewModel) as MutableStateFlow<Any?>)
                        .value as LoadingUiState).hasFailed
                ) {
                    val stateFlow = PostLoginLoadingViewModel.uiStateFlow(postLoginLoadingViewModel)
                    // The trailing 247 is a mask passed alongside the nulls and false, and the
                    // state is read fresh at this point.
                    val updated = LoadingUiState.copyOf(
                        (PostLoginLoadingViewModel.uiStateFlow(postLoginLoadingViewModel) as MutableStateFlow<Any?>)
                            .value as LoadingUiState,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        247
                    )
                    (stateFlow as MutableStateFlow<Any?>).value = updated
                }
                return Unit
            }
            3 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val loader = (target as LoadAccountContinuationSource).loader
                        label = 1
                        if (loader.load(delayMillis, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw (IllegalStateException("call to 'resume' before 'invoke' with coroutine"))
                }
                return Unit
            }
            4 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val source = target as StreamSource
                        val animationTarget = AnimationTarget(delayMillis)
                        val spec = AnimationSpecs.standard
                        label = 1
                        if (StreamSource.animateTo(source, animationTarget, spec, null, null, this, 12) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw (IllegalStateException("call to 'resume' before 'invoke' with coroutine"))
                }
                return Unit
            }
            else -> {
                // The wait is split into delayMillis - 1 and then 1 millisecond, so 3000 becomes
                // 2999 plus 1 and the total still equals delayMillis.
                val d2 = delayMillis
                run waitForTimeout@{
                    when (label) {
                        0 -> {
                            ResultChecks.throwOnFailure(result)
                            label = 1
                            if (Delays.delay(d2 - 1L, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        1 -> ResultChecks.throwOnFailure(result)
                        // Resuming after the 1 ms wait skips the second delay and goes straight to
                        // the timeout.
                        2 -> {
                            ResultChecks.throwOnFailure(result)
                            return@waitForTimeout
                        }
                        else -> throw (IllegalStateException("call to 'resume' before 'invoke' with coroutine"))
                    }
                    label = 2
                    if (Delays.delay(1L, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // If no continuation is waiting, nothing is resumed; otherwise it fails with a
                // WaitTimeoutException carrying the full delayMillis.
                val continuation = (target as TouchTargetDensity).resultContinuation
                continuation?.resumeWith(Result.failure(WaitTimeoutException(d2)))
                return Unit
            }
        }
    }
}
