/*
 * Runs the action up to twice, returning on the first success; each failure is swallowed and
 * followed by a 16 ms pause.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.runWithRetry(action: Runnable) {
    repeat(2) {
        val success = runCatching { action.run() }.isSuccess
        if (success) return
        delay(16)
    }
}
