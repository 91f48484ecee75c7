package app.core

import com.torbevio.cbplayer.core.cache.XtreamCatalogCategory
import kotlinx.coroutines.flow.FlowCollector

// Emits Loading for an empty list, otherwise stores the mapped categories and emits them as Success.
internal class CategoryListCollector2<T>(
    private val downstream: FlowCollector<Any?>,
    private val owner: CategoryCatalog
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val categories = value as List<*>
        // An empty list counts as not yet loaded: Loading is emitted and the cache is left as it
        // was.
        if (categories.isEmpty()) {
            downstream.emit(Result.Loading())
        } else {
            val mapped = categories.map { (it as XtreamCatalogCategory).toModel() }
            // The cache is written before the emit, so downstream code already sees the stored
            // categories.
            owner.cacheCategories(mapped)
            downstream.emit(Result.Success(mapped))
        }
    }
}
