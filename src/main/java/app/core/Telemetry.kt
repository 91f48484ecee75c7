package app.core

import java.io.Closeable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Counts the native panel calls in flight (NativeApiBridge runs each inside [traced]) and gates
 * the restart after a domain switch: [startRestart] lets one restart through at a time, and the
 * restart first waits, for a bounded time, until no panel call is in flight.
 */
class Telemetry private constructor() {
    private val inFlight = AtomicInteger()
    private val restartPending = AtomicBoolean(false)

    /** Opens a scope for one panel call; closing it a second time changes nothing. */
    fun traced(): Closeable {
        inFlight.incrementAndGet()
        val closed = AtomicBoolean(false)
        return Closeable {
            if (closed.compareAndSet(false, true)) inFlight.decrementAndGet()
        }
    }

    /** True for the first caller while no restart is pending. */
    fun startRestart(): Boolean = restartPending.compareAndSet(false, true)

    suspend fun awaitIdle(timeoutMs: Long) {
        withTimeoutOrNull(timeoutMs) {
            while (inFlight.get() > 0) delay(50L)
        }
    }

    /** A restart that did not happen opens the gate again for the next switch. */
    fun restartFinished(restarted: Boolean) {
        if (!restarted) restartPending.set(false)
    }

    companion object {
        @JvmField
        val I = Telemetry()

        val instance: Telemetry
            get() = I
    }
}
