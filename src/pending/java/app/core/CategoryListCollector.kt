package app.core

import com.torbevio.cbplayer.core.cache.XtreamCatalogCategory

/**
 * Colector que normaliza cada [XtreamCatalogCategory] em [Category] (via [toCategory]),
 * [regista-as como categorias cacheadas][XtreamContentRepository.setCachedLiveCategories] e emite
 * `Result.Success`/`Result.Loading`.
 */
internal class CategoryListCollector<T>(
    private val downstream: FlowCollector2<T>,
    private val owner: XtreamContentRepository,
) : FlowCollector2<T> {
    override suspend fun emit(value: T) {
        // The cast assumes upstream always emits List<XtreamCatalogCategory>; any other element
        // type fails here or inside map.
        @Suppress("UNCHECKED_CAST")
        val categoriesList = value as List<XtreamCatalogCategory>
        // An empty list is treated as categories still loading, so nothing is cached and Loading
        // is emitted instead of an empty Success.
        val result = if (categoriesList.isEmpty()) {
            // Categorias ainda carregando, manter Loading
            Result.Loading()
        } else {
            val categories = categoriesList.map { it.toCategory() }
            // The cache is updated before emitting, so downstream consumers observe categories
            // already registered on the owner.
            owner.setCachedLiveCategories(categories)
            Result.Success(categories)
        }
        @Suppress("UNCHECKED_CAST")
        downstream.emit(result as Result<T>)
    }
}
