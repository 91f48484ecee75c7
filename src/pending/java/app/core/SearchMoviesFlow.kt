/*
 * Searches cached movies by normalized name and emits Success with the matches or an Error. When
 * the cache is empty, it first tries to fill it from the catalogue within five seconds.
 */
package app.core

import app.core.StringUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withTimeoutOrNull

suspend fun FlowCollector<Result<List<XtreamItem>>>.searchMoviesFlow(
    repo: app.core.XtreamContentRepository,
    searchTerm: String
) {
    val t = repo.normalizeSearchText(searchTerm)
    // A term that normalizes to blank skips the cache entirely and never emits Loading.
    if (t.isBlank()) {
        emit(Result.Success(emptyList()))
        return
    }

    try {
        // 1. Tentar pegar da memória primeiro
        val cachedMovies = repo.getCachedMovies()
        
        // 2. Se a memória estiver vazia, tentar carregar o catálogo
        if (cachedMovies.isEmpty()) {
            emit(Result.Loading())
            // A timeout yields null and leaves the cache unchanged, so the search below may run on
            // an empty cache and return an empty Success.
            val fallbackFetch = withTimeoutOrNull(5000L) { // Timeout de 5s
                repo.loadCatalogMovies()
            }
            if (fallbackFetch != null && fallbackFetch.isNotEmpty()) {
                val searchCatch = fallbackFetch.map { toXtreamItem(it) }
                // Atualiza o cache local do repositório
                val currentCache = repo.getCachedMovies().toMutableMap()
                // Stores the fetched movies under the null key in a copy of the map, replacing any
                // entry already there.
                currentCache[null] = searchCatch
                repo.setCachedMovies(currentCache)
            }
        }

        val finalMovies = repo.getCachedMovies()
        val allFilms = finalMovies.values.flatten()

        // Filtra pelo termo normalizado, sem repetir streamId
        val results = allFilms.filter {
            currentCoroutineContext().ensureActive()
            StringUtils.contains(repo.normalizeSearchText(it.name), t, false)
        }.distinctBy { it.streamId }

        emit(Result.Success(results))
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        emit(Result.Error("Erro na busca: ${e.message}", null))
    }
}
