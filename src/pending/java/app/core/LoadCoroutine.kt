/*
 * Starts one of three jobs by mode: mode 0 runs a PlayerCoroutine through v40.J, mode 1 passes a
 * RetryCollectContinuation to w23.k, and any other mode passes a pc0 built from four lambdas over
 * the target.
 */
package app.core

import app.core.ox2
import app.core.pc0
import app.core.v40
import app.core.vv2
import app.core.w23

class LoadCoroutine(
    private val scope: vv2,
    private val target: ox2,
    private val mode: Int
) {
    suspend fun run() {
        when (mode) {
            0 -> v40.J(PlayerCoroutine(scope, target, null, 5))
            1 -> w23.k(scope, RetryCollectContinuation(target, null))
            else -> w23.k(scope, pc0(
                TargetLambda(target, 0),
                SelectorLambda(target, 7),
                CancelLambda(target, 1),
                CancelLambda(target, 0),
                null
            ))
        }
    }
}
