/*
 * Suspends only to forward the target and value to v40.w.
 */
package app.core

import app.core.p71
import app.core.v40

class ProbeCoroutine(
    private val target: p71,
    private val value: Int,
) {
    suspend fun run() {
        v40.w(target, value)
    }
}
