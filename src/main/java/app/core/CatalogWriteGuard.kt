/*
 * A process-wide count of open catalogue writers. acquire increments it, and closing the returned
 * handle decrements it, so isWriting stays true until every handle is closed.
 */
package app.core

import java.io.Closeable
import java.util.concurrent.atomic.AtomicInteger

/**
 * Marks catalogue writes in progress (sync, full fetch, clear). Nested writes are allowed: a sync
 * may clear the catalogue while it holds the guard.
 */
class CatalogWriteGuard private constructor() {
    private val writers = AtomicInteger()

    /** True while any catalogue write holds the guard. */
    val isWriting: Boolean get() = writers.get() > 0

    fun acquire(): Closeable {
        writers.incrementAndGet()
        // Close each handle once. Every close decrements, so a repeated close can bring the count
        // to zero while another writer is still open.
        return Closeable { writers.decrementAndGet() }
    }

    companion object {
        @JvmStatic
        val instance = CatalogWriteGuard()
    }
}
