/*
 * Collects repository updates through a ListStateCollector built over a fresh list and the given
 * state, and suspends until the flow ends.
 */
package app.core

import androidx.compose.runtime.MutableState

class CategoryLoader(
    private val repository: Callback2,
    private val state:      MutableState<Any?>,
    private val kind:       Int,
) {
    suspend fun run() {
        val items = ArrayList<Any?>()
        val collector = ListStateCollector(items, state, kind)
        repository.updates.collect(collector)
    }
}
