package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class PreloadTmdbCoroutine(
    private val cacheClearer: CacheClearer,
    private val apiKey: String
) {
    /**
     * All three fetches start before any await, so they run concurrently; the cache setters still
     * run in a fixed order.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val moviesDeferred = scope.async { moviesFetchJob(cacheClearer, apiKey) }
        val seriesDeferred = scope.async { seriesFetchJob(cacheClearer, apiKey) }
        val allDeferred = scope.async { allFetchJob(cacheClearer, apiKey) }
        
        cacheClearer.setCachedMovies(moviesDeferred.await())
        cacheClearer.setCachedSeries(seriesDeferred.await())
        cacheClearer.setTrendingWeek(allDeferred.await())
    }
}
