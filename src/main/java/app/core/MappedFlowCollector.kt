package app.core

import kotlinx.coroutines.flow.FlowCollector

// Passes each result on unchanged to the downstream collector.
internal class MappedFlowCollector<T>(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {

    public override suspend fun emit(value: Any?) {
        // A value that is not a Result fails here with a ClassCastException.
        val result = value as Result<*>
        downstream.emit(result)
    }
}
