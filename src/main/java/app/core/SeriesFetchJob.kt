package app.core

import kotlinx.coroutines.CoroutineScope

/** Job de preloadTmdbData: fetch trending TV from TMDB. */
class SeriesFetchJob(
    private val repository: TmdbRepository,
    private val key: String
) {
    /**
     * The scope parameter is unused; this only delegates to loadTrendingSeries.
     */
    suspend operator fun invoke(scope: CoroutineScope): List<TmdbItem>? =
        repository.loadTrendingSeries(key)
}
