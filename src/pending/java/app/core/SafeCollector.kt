package app.core

import kotlin.coroutines.coroutineContext

class SafeCollector(
    private val delegate: ContentSource,
    private val block: suspend ContentCollector.(Throwable?) -> Unit
) : ContentFlow {
    // Runs the block with the failure when the delegate fails, otherwise with null once it completes.
    override suspend fun collect(collector: ContentCollector) {
        try {
            delegate.collect(collector)
        } catch (e: Throwable) {
            // On failure the block receives the error, and the error is rethrown afterwards so
            // callers still see it.
            FailureResult(e).invokeSafely(block, e)
            throw e
        }
        // The completion block runs with null only after the delegate finished normally.
        val checkedCollector = ContextCheckingCollector(collector, coroutineContext)
        try {
            checkedCollector.block(null)
        } finally {
            // Release happens even when the block throws.
            checkedCollector.releaseIntercepted()
        }
    }
}
