/*
 * Fetches trending series, with matches, from the repository.
 */
package app.core

class SeriesJobCoroutine(
    private val cacheClearer: TmdbRepository
) {
    suspend operator fun invoke(): List<TmdbItem> =
        cacheClearer.getTrendingSeriesWithMatches()
}
