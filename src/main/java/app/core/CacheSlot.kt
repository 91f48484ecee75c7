package app.core

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

internal class CacheSlot {
    /** Tries each candidate in turn within a 90 s overall budget, giving each attempt at most 30 s. */
    suspend fun performFirstComposition(
        finished: List<Int>,
        routing: Int,
        vm: suspend (Int, Int) -> ProbeOutcome,
        block: suspend (Int, SettingsAccount) -> Unit
    ): SettingsAccount? {
        // A monotonic clock in milliseconds, unaffected by wall-clock changes.
        val started = System.nanoTime() / 1000000L
        // A repeated candidate is tried once, at its first position.
        for (e in finished.distinct()) {
            coroutineContext.ensureActive()
            val elapsed = System.nanoTime() / 1000000L - started
            val remaining = 90000L - elapsed
            if (remaining <= 0L) return null
            // After 75 s the cap is 15000 ms; before 60 s it stays 30000 ms.
            val mainCap = minOf(30000L, remaining).toInt()
            when (val result = vm(e, mainCap)) {
                is BrandingSuccess -> {
                    coroutineContext.ensureActive()
                    // Report only when a candidate other than the current one succeeded
                    if (e != routing) {
                        block(e, result.value)
                    }
                    return result.value
                }
                // Handled ends the whole search; Ignored moves to the next candidate.
                ProbeOutcome.Handled -> return null
                ProbeOutcome.Ignored -> {}
            }
        }
        return null
    }
}
