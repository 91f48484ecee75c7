/*
 * Adapts either an upstream ContentFlow or a suspend block into a ContentFlow. With an upstream,
 * collect re-collects it through a TransformingCollector whose code comes from the stored mode.
 * With a block, which is stored as mode 10, collect runs it once against a collector bound to the
 * current coroutine context.
 */
package app.core

import kotlin.coroutines.coroutineContext

class TransformingFlow : ContentFlow {
    private val mode: Int
    private val source: Any

    constructor(source: ContentFlow, mode: Int) {
        this.mode = mode
        this.source = source
    }

    constructor(block: suspend (FlowCollector2) -> Unit) {
        mode = 10
        source = block
    }

    override suspend fun collect(collector: FlowCollector2) {
        when (mode) {
            0 -> (source as ContentFlow).collect(TransformingCollector(collector, 0))
            1 -> (source as ContentFlow).collect(TransformingCollector(collector, 1))
            2 -> (source as ContentFlow).collect(TransformingCollector(collector, 2))
            3 -> (source as ContentFlow).collect(TransformingCollector(collector, 3))
            // Modes 0 to 3 pass their own value, but from mode 4 on the code is one higher, so no
            // mode maps to code 4.
            4 -> (source as ContentFlow).collect(TransformingCollector(collector, 5))
            5 -> (source as ContentFlow).collect(TransformingCollector(collector, 6))
            6 -> (source as ContentFlow).collect(TransformingCollector(collector, 7))
            7 -> (source as ContentFlow).collect(TransformingCollector(collector, 8))
            8 -> (source as ContentFlow).collect(TransformingCollector(collector, 9))
            9 -> (source as ContentFlow).collect(TransformingCollector(collector, 10))
            else -> {
                // Runs the flow body against a collector bound to the caller's context
                val boundCollector = ContextBoundCollector(collector, coroutineContext)
                try {
                    (source as suspend (FlowCollector2) -> Unit)(boundCollector)
                } finally {
                    // This sits in finally so the bound collector is released even when the block
                    // throws or is cancelled.
                    boundCollector.releaseIntercepted()
                }
            }
        }
    }
}
