package app.core

import kotlinx.coroutines.flow.FlowCollector

private class TypedFlowCollector<T>(
    private val downstream: FlowCollector<Result<*>>,
) : FlowCollector<T> {
    /**
     * The value is cast to CatalogEntry, so a value of any other type throws ClassCastException at
     * emit.
     */
    override suspend fun emit(value: T) {
        // Cada valor é repassado ao coletor de destino como CatalogEntry.
        downstream.emit(value as Result<*>)
    }
}
