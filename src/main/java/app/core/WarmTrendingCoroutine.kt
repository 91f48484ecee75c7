/*
 * Starts the movie, series and all-type trending fetches concurrently and waits for all three to
 * finish. Only the all-type list is returned, and the other two results are discarded after
 * awaiting.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class WarmTrendingCoroutine(
    private val cacheClearer: TmdbRepository
) {
    suspend operator fun invoke(scope: CoroutineScope): List<TmdbItem> {
        val moviesDeferred = scope.async { MoviesJobCoroutine(cacheClearer).invoke() }
        val seriesDeferred = scope.async { SeriesJobCoroutine(cacheClearer).invoke() }
        val allDeferred = scope.async { AllJobCoroutine(cacheClearer).invoke() }
        moviesDeferred.await()
        seriesDeferred.await()
        return allDeferred.await()
    }
}
