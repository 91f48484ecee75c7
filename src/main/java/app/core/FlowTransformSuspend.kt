package app.core

import kotlinx.coroutines.flow.FlowCollector

// kind 0 maps a single value, kind 1 maps four combined values, any other kind maps two combined values
class FlowTransformSuspend(private val delegate: Any, private val kind: Int) {
    /**
     * The delegate's arity must match the kind, or the cast fails when invoked.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) = when (kind) {
        0 -> collector.emit(
            (delegate as suspend (Any?) -> Any?).invoke(value)
        )
        1 -> {
            // The array must hold at least four elements; a shorter one throws, and extra elements
            // are ignored.
            val parts = value as Array<Any?>
            collector.emit(
                (delegate as suspend (Any?, Any?, Any?, Any?) -> Any?).invoke(
                    parts[0], parts[1], parts[2], parts[3]
                )
            )
        }
        else -> {
            // Only the first two elements are passed, so the array needs at least two.
            val parts = value as Array<Any?>
            collector.emit((delegate as suspend (Any?, Any?) -> Any?).invoke(parts[0], parts[1]))
        }
    }
}
