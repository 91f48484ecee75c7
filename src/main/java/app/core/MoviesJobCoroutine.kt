/*
 * Fetches trending movies, with matches, from the repository.
 */
package app.core

class MoviesJobCoroutine(
    private val cacheClearer: TmdbRepository
) {
    suspend operator fun invoke(): List<TmdbItem> =
        cacheClearer.getTrendingMoviesWithMatches()
}
