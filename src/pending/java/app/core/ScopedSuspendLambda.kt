/*
 * Runs the body of a suspend block in one of two modes, chosen by which constructor is used. The
 * four-argument constructor sets case 0 and keeps a value that is given to the owner's source
 * function. The three-argument constructor sets case 1, and that instance later receives the
 * CoroutineScope through create and collects the owner's upstream flow. invoke makes a fresh copy
 * through create and starts it. invokeSuspend is a resumable state machine whose label records
 * whether its one suspending call has been made.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block of [CollectingFlow]: case 0 runs the owner's transform for one value,
 * case 1 collects the owner's upstream flow within the given scope.
 */
class ScopedSuspendLambda : SuspendLambda, Function2<CoroutineScope, Continuation<*>, Any?> {
    /**
     * The label is 0 before the suspending call and 1 after it. A resume with any other value
     * throws.
     */
    var label = 0
    val caseId: Int
    val owner: CollectingFlow<out Any?>
    val block: FlowCollector2
    var value: Any?

    constructor(
        owner: CollectingFlow<out Any?>,
        block: FlowCollector2,
        value: Any?,
        continuation: Continuation<*>?,
    ) : super(2, continuation) {
        this.caseId = 0
        this.owner = owner
        this.block = block
        this.value = value
    }

    constructor(
        owner: CollectingFlow<out Any?>,
        block: FlowCollector2,
        continuation: Continuation<*>?,
    ) : super(2, continuation) {
        this.caseId = 1
        this.owner = owner
        this.block = block
        this.value = null
    }

    /**
     * Case 0 ignores the create argument and carries its stored value over. Case 1 stores the
     * argument, which invoke supplies as the scope, so the copy can read it in invokeSuspend.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        when (caseId) {
            0 -> return ScopedSuspendLambda(owner, block, this.value, completion)
            else -> {
                val lambda = ScopedSuspendLambda(owner, block, completion)
                lambda.value = value
                return lambda
            }
        }
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<*>): Any? {
        return (create(p1, p2) as ScopedSuspendLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (caseId) {
            0 -> {
                when (label) {
                    0 -> {
                        Results.throwOnFailure(result)
                        val transform = owner.source
                        // The label is set before the call so that, if the call suspends, the
                        // resume enters branch 1. That branch only rethrows a failure and then
                        // finishes with Unit.
                        label = 1
                        // The source is cast to a three-argument function and given the collector,
                        // the stored value and this continuation.
                        val outcome = (transform as Function3<Any?, Any?, Any?, Any?>).invoke(block, this.value, this)
                        if (outcome === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> Results.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                when (label) {
                    0 -> {
                        Results.throwOnFailure(result)
                        val scope = this.value as CoroutineScope
                        // A fresh holder is made for each collection run and passed to the
                        // collector together with the scope, owner and block.
                        val latest = ValueRef()
                        val upstream = owner.upstream
                        val collector = LatestCollector(latest, scope, owner, block, 0)
                        label = 1
                        // Collection suspends until the upstream flow finishes, and every value
                        // goes through the collector built above.
                        val outcome = upstream.collect(collector, this)
                        if (outcome === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> Results.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
