package app.core

import kotlinx.coroutines.flow.FlowCollector

/**
 * Repassa cada valor recebido ao coletor de destino como [Result].
 */
class MappingFlowCollector<T>(
   private val downstream: FlowCollector<Result<T>>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // This cast is unchecked. A value of another type fails later, where it is used as a
        // Result.
        downstream.emit(value as Result<T>)
    }
}
