package app.core

import kotlinx.coroutines.CoroutineScope

/** Job de preloadTmdbData: fetch trending movies from TMDB. */
class MoviesFetchJob(
    private val repository: TmdbRepository,
    private val key: String
) {
    /**
     * The scope parameter is unused; this only delegates to loadTrendingMovies.
     */
    suspend operator fun invoke(scope: CoroutineScope): List<TmdbItem>? =
        repository.loadTrendingMovies(key)
}
