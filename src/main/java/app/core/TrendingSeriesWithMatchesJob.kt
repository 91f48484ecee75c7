package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Trending series + matching.
 * Obtém trending via loadTrendingSeries, depois os matches via enrichTrending (timeout 180s).
 */
class TrendingSeriesWithMatchesJob(
    private val repository: TmdbRepository
) {
    suspend operator fun invoke(scope: CoroutineScope): List<TmdbItem> {
        repository.fetchApiKey()?.let { apiKey ->
            if (apiKey.isNotEmpty()) {
                // Unlike the movie job, a cached list is always matched again, even if it already
                // has Xtream matches.
                val basicSeries = repository.getCachedTrending() ?: repository.loadTrendingSeries(apiKey)

                val recommendations = basicSeries.take(9)

                // Items whose enrichTrending returns null are dropped; a timeout after 180 s
                // yields an empty result.
                val matched = withTimeoutOrNull(180_000) {
                    recommendations.mapNotNull { item ->
                        repository.enrichTrending(item)?.let { ref ->
                            item.copy(xtreamContent = ref)
                        }
                    }
                } ?: emptyList()

                val result = matched.take(10)
                repository.setCachedSeriesBackdrops(result)
                return result
            }
        }
        repository.setCachedSeriesBackdrops(emptyList())
        return emptyList()
    }
}
