package app.core

import kotlinx.coroutines.CoroutineScope

/** Job de preloadTmdbData: fetch trending (all) from TMDB. */
class AllFetchJob(
    private val repository: TmdbRepository,
    private val key: String
) {
    /**
     * The scope parameter is unused; this only delegates to loadTrendingAll.
     */
    suspend operator fun invoke(scope: CoroutineScope): List<TmdbItem>? =
        repository.loadTrendingAll(key)
}
