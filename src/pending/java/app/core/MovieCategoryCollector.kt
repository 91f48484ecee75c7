/*
 * Turns each cached catalog list into a Result for one category, storing the converted movies in
 * the repository cache before emitting Success.
 */
package app.core

import com.torbevio.cbplayer.core.cache.XtreamCatalogMovie
import kotlinx.coroutines.flow.FlowCollector

internal class MovieCategoryCollector<T>(
    private val collector: FlowCollector<Result<List<XtreamMovie>>>,
    private val categoryId: String?,
    private val repository: XtreamContentRepository,
) : FlowCollector<List<XtreamCatalogMovie>> {

    override suspend fun emit(value: List<XtreamCatalogMovie>) {
        // An empty catalog emits Loading and leaves the cache unchanged.
        if (value.isEmpty()) {
            collector.emit(Result.Loading())
            return
        }
        var movies: List<XtreamMovie> = value.map { CatalogMappers.toXtreamMovie(it) }
            .sortedWith(CategoryIdComparator())

        if (categoryId != null) {
            movies = movies.filter { it.categoryId == categoryId }
        }
        // Writes a copy back instead of changing the current map; a null categoryId keys the
        // unfiltered list.
        val cache = LinkedHashMap(repository.cachedMovies)
        cache[categoryId] = movies
        repository.cachedMovies = cache

        collector.emit(Result.Success(movies))
    }
}
