/*
 * Searches series names for a query by normalised substring match and emits the outcome to the
 * given collector. If the in-memory cache is empty, it first emits Loading and fills the cache
 * from the stored catalog. It then scans every cached list, so the stored catalog is read only
 * while the cache is empty. Matches are de-duplicated by seriesId before a single Success is
 * emitted. Failures other than cancellation become an Error result.
 */
package app.core

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class SeriesSearchCoroutine(
        private val xtreamContentRepository: XtreamContentRepository,
        private val query: String
) {
    suspend fun run(flow: FlowCollector<Result<List<XtreamSeries>>>) {
        val normalizedQuery = xtreamContentRepository.normalizeSearchText(query)
        // A query that normalises to blank yields an empty Success without loading anything.
        if (normalizedQuery.isBlank()) {
            flow.emit(Result.Success(emptyList()))
            return
        }

        try {
            // Cache em memoria vazio: carrega as series salvas no catalogo
            if (xtreamContentRepository.cachedSeries.isEmpty()) {
                flow.emit(Result.Loading())
                val stored = xtreamContentRepository.seriesCatalogStore.getItems().first()
                val storedSeries = stored.map { item -> toSeries(item) }
                // An empty store leaves the cache empty, so the next search tries the store again.
                if (storedSeries.isNotEmpty()) {
                    // A copy is filled and then assigned, so the map that cachedSeries already
                    // holds is never mutated in place.
                    val updated = LinkedHashMap(xtreamContentRepository.cachedSeries)
                    updated[null] = storedSeries
                    xtreamContentRepository.cachedSeries = updated
                }
            }

            val matches = mutableListOf<XtreamSeries>()
            for (seriesList in xtreamContentRepository.cachedSeries.values) {
                for (series in seriesList) {
                    // Checked per item so a long scan stops promptly when the search is cancelled.
                    currentCoroutineContext().ensureActive()
                    val normalizedName = xtreamContentRepository.normalizeSearchText(series.name)
                    if (normalizedName.contains(normalizedQuery)) {
                        matches.add(series)
                    }
                }
            }

            // Keeps the first occurrence, so a series listed under several keys, including the
            // null catalog key, is returned once.
            val finalMatches = matches.distinctBy { s -> s.seriesId }
            flow.emit(Result.Success(finalMatches))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            flow.emit(
                    Result.Error(
                            "Erro na busca: ${e.message}",
                            null
                    )
            )
        }
    }
}
