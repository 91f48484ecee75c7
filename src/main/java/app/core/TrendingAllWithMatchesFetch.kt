/*
 * Builds a list of trending titles that have matching playable content, using the repository for
 * the key, cache, settings and per-item matching, and stores every list it returns in the
 * repository's cache. Trending data that is already enriched is reused directly. Otherwise up to
 * nine filtered items are matched one after another under a three-minute limit, and any missing
 * matches are filled by alternating movie and TV fallbacks.
 */
package app.core

import kotlinx.coroutines.withTimeoutOrNull

/** [TmdbRepository.getTrendingAllWithMatches] */
class TrendingAllWithMatchesFetch(private val self: TmdbRepository) {
    suspend operator fun invoke(): List<TrendingContent> {
        val tmdbKey = self.getApiKey()
        // Without a key nothing can be matched, so an empty list is cached and returned.
        if (tmdbKey.isNullOrEmpty()) {
            val emptyList = emptyList<TrendingContent>()
            self.setCachedAll(emptyList)
            return emptyList
        }

        val trendingItems = self.getCachedTvShows() ?: self.getTrendingAll(tmdbKey)

        // Optimierung: Wenn Trending bereits die Daten enthält,
        // überspringe die sequenzielle Anreicherung und nimm nur die ersten 10 Elemente
        val firstItem = trendingItems.firstOrNull()
        // Only the first item is checked, and if it already carries content the first ten items
        // are returned as they are, without any matching.
        if (firstItem?.xtreamContentValue != null) {
            val result = trendingItems.take(10)
            self.setCachedAll(result)
            return result
        }

        // Frage die Einstellungen ab (Filme/Serien)
        val settings = self.getContentSettings()

        // Media types other than "movie" and "tv" always pass this filter.
        val filteredTrending = trendingItems.filter { item ->
            when (item.mediaTypeValue) {
                "movie" -> settings.movies
                "tv" -> settings.tv
                else -> true
            }
        }

        // Timeout für das komplette Matching: 3 Minuten
        val matchingTimeout = 180_000L

        // Die ersten 9 Kandidaten nacheinander anreichern; bei Timeout bleibt die Liste leer
        val firstPassCandidates = filteredTrending.take(9)
        // The timeout covers the whole block, so if it expires, every match found so far is
        // discarded as well.
        val firstPassMatches = withTimeoutOrNull(matchingTimeout) {
            buildList {
                for (item in firstPassCandidates) {
                    val xtreamContent = self.enrichTrending(item)
                    if (xtreamContent != null) {
                        add(item.copy(xtreamContent = xtreamContent))
                    }
                }
            }
        } ?: emptyList()

        if (firstPassMatches.size >= 9) {
            val result = firstPassMatches.take(10)
            self.setCachedAll(result)
            return result
        }

        val matchedItems = ArrayList(firstPassMatches)

        // Sammle welche IDs schon geholt wurden
                val pulledIds = matchedItems.map { it.tmdbIdValue }.toSet()

        // Pool: Wir nehmen maximal 15 Kandidaten pro Kategorie
        val fallbackMovies = if (settings.movies) {
            trendingItems.filter { it.mediaTypeValue == "movie" && !pulledIds.contains(it.tmdbIdValue) }.take(15)
        } else emptyList()
        val fallbackTv = if (settings.tv) {
            trendingItems.filter { it.mediaTypeValue == "tv" && !pulledIds.contains(it.tmdbIdValue) }.take(15)
        } else emptyList()

                var movieIdx = 0
        var tvIdx = 0
        var pickMovie = true

        // Switches between movie and TV after every attempt, matched or not, and drains the other
        // pool once one runs out. With 2 movies and 4 shows the order is movie, TV, movie, TV, TV,
        // TV. This loop has no timeout and stops at nine matches.
        while ((matchedItems.size < 9) && (movieIdx < fallbackMovies.size || tvIdx < fallbackTv.size)) {
            val nextItem = if (pickMovie && movieIdx < fallbackMovies.size) {
                fallbackMovies[movieIdx++]
            } else if (!pickMovie && tvIdx < fallbackTv.size) {
                fallbackTv[tvIdx++]
            } else if (movieIdx < fallbackMovies.size) {
                fallbackMovies[movieIdx++]
            } else if (tvIdx < fallbackTv.size) {
                fallbackTv[tvIdx++]
            } else {
                break
            }

            val xtreamContent = self.enrichTrending(nextItem)
            if (xtreamContent != null) {
                matchedItems.add(nextItem.copy(xtreamContent = xtreamContent))
            }

            pickMovie = !pickMovie
        }

                val finalResult = matchedItems.take(10)
        self.setCachedAll(finalResult)
                return finalResult
    }
}
