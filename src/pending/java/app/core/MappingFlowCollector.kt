package app.core

import kotlinx.coroutines.flow.FlowCollector

/**
 * Repassa cada valor recebido ao coletor de destino como [FetchResult].
 */
class MappingFlowCollector<T>(
   private val downstream: FlowCollector<FetchResult<T>>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // This cast is unchecked. A value of another type fails later, where it is used as a
        // FetchResult.
        downstream.emit(value as FetchResult<T>)
    }
}
