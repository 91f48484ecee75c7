/*
 * Builds the trending-movie list matched to Xtream content and stores it as the cached movie
 * backdrops. It uses the cached list when one exists, and otherwise loads trending movies with the
 * fetched API key. Each return path writes the cache, including the one taken when the key is
 * missing or empty.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Trending movies + matching.
 * Obtém trending via loadTrendingMovies, depois os matches via enrichTrending (timeout 180s).
 */
class TrendingMoviesWithMatchesJob(
    private val repository: TmdbRepository
) {
    suspend operator fun invoke(scope: CoroutineScope): List<TmdbItem> {
        repository.fetchApiKey()?.let { apiKey ->
            if (apiKey.isNotEmpty()) {
                val basicMovies = repository.getCachedMovies() ?: repository.loadTrendingMovies(apiKey)

                // Lista já com matches: reutiliza sem novo matching
                if (basicMovies.firstOrNull()?.xtreamContent != null) {
                    val matched = basicMovies.take(10)
                    repository.setCachedMovieBackdrops(matched)
                    return matched
                }

                val recommendations = basicMovies.take(9)

                // Matching stops after 180 seconds. On timeout every match found so far is
                // discarded, so the result is an empty list rather than a partial one.
                val matched = withTimeoutOrNull(180_000) {
                    recommendations.mapNotNull { item ->
                        repository.enrichTrending(item)?.let { ref ->
                            item.copy(xtreamContent = ref)
                        }
                    }
                } ?: emptyList()

                val result = matched.take(10)
                repository.setCachedMovieBackdrops(result)
                return result
            }
        }
        repository.setCachedMovieBackdrops(emptyList())
        return emptyList()
    }
}
