/*
 * Process-wide counter of concurrent login rounds: open raises the count, and closing the returned
 * handle lowers it.
 */
package app.core

import java.io.Closeable
import java.util.concurrent.atomic.AtomicInteger

/** Counts the server login rounds in progress; each [open] is closed when its round ends. */
class AuthScope private constructor() {
    /**
     * Atomic, so rounds on different threads are counted correctly.
     */
    private val openRounds = AtomicInteger()

    /** True while at least one login round is running. */
    val isOpen: Boolean get() = openRounds.get() > 0

    fun open(): Closeable {
        openRounds.incrementAndGet()
        // Every close decrements, so closing the same handle twice counts twice; close each handle
        // exactly once, e.g. with use.
        return Closeable { openRounds.decrementAndGet() }
    }

    companion object {
        @JvmStatic
        val instance = AuthScope()
    }
}
