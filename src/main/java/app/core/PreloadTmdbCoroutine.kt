/*
 * Runs the movie, series and all-type fetch jobs concurrently in the given scope, then caches
 * their results in that order. If an awaited job throws, the remaining setters are not reached.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class PreloadTmdbCoroutine(
    private val cacheClearer: TmdbRepository,
    private val apiKey: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val moviesDeferred = scope.async { MoviesFetchJob(cacheClearer, apiKey)(this) }
        val seriesDeferred = scope.async { SeriesFetchJob(cacheClearer, apiKey)(this) }
        val allDeferred = scope.async { AllFetchJob(cacheClearer, apiKey)(this) }
        
        cacheClearer.setCachedMovies(moviesDeferred.await())
        cacheClearer.setCachedSeries(seriesDeferred.await())
        cacheClearer.setTrendingWeek(allDeferred.await())
    }
}
