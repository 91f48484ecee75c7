/*
 * Collects a flow until the predicate accepts a value, stores that value in the target, then stops
 * collection by throwing.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class PredicateCollector<T>(
    private val predicate: suspend (T) -> Boolean,
    private val target: AppHolder<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (predicate(value)) {
            target.value = value
            throw AbortFlowException(this)
        }
    }
}
