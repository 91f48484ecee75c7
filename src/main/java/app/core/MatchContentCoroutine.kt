/*
 * Finds the TMDB entry for one Xtream item, first in the given trending list and then by a live
 * movie search. Both titles pass through the repository's cleanTitle before they are compared. An
 * exact match on title or original title wins outright; otherwise the best similarity of at least
 * 0.75 wins. Any result carries the Xtream item in xtreamContent, and null means no match was
 * found.
 */
package app.core

class MatchContentCoroutine(
    private val cacheClearer: TmdbRepository,
    private val item: XtreamItem,
    private val movies: List<TmdbItem>,
    private val apiKey: String
) {
    suspend operator fun invoke(): TmdbItem? {
        val cleanedXtreamTitle = cacheClearer.cleanTitle(item.name)
        var bestMatch: TmdbItem? = null
        var bestScore = 0.0
        var exactMatch: TmdbItem? = null
        
        for (movie in movies) {
            // Entries that are not movies are never candidates.
            if (movie.mediaTypeValue != "movie") continue
            
            val cleanedTmdbTitle = cacheClearer.cleanTitle(movie.titleValue)
            val cleanedTmdbOriginal = movie.originalTitleValue?.let { cacheClearer.cleanTitle(it) }
            
            // An exact hit on either title ends the scan at once and overrides any earlier fuzzy
            // best match.
            if (cleanedXtreamTitle == cleanedTmdbTitle || 
                (cleanedTmdbOriginal != null && cleanedXtreamTitle == cleanedTmdbOriginal)) {
                exactMatch = movie
                break
            }
            
            val similarityTitle = cacheClearer.computeTitleSimilarity(cleanedXtreamTitle, cleanedTmdbTitle)
            val similarityOriginal = if (cleanedTmdbOriginal != null) {
                cacheClearer.computeTitleSimilarity(cleanedXtreamTitle, cleanedTmdbOriginal)
            } else 0.0
            val maxSimilarity = maxOf(similarityTitle, similarityOriginal)
            
            // Strict greater-than keeps the first of equal scores. For example, scores 0.8, 0.9,
            // 0.9 keep the second movie, and a score of 0.7 never qualifies.
            if (maxSimilarity > bestScore && maxSimilarity >= 0.75) {
                bestScore = maxSimilarity
                bestMatch = movie
            }
        }
        
        val finalMatch = exactMatch ?: bestMatch
        if (finalMatch != null) {
            return finalMatch.copy(xtreamContent = item)
        }
        
        // No trending entry matched: fall back to a TMDB movie search
        return try {
            val cleanedQuery = cacheClearer.cleanTitleFor(item.name)
            val response = cacheClearer.getTmdbApi().searchMovies(apiKey, cleanedQuery, cacheClearer.getLanguage())
            if (!response.isSuccessful) return null
            
            // Only the first search result is used. A failed response or an empty list yields
            // null.
            val first = response.body()?.results?.firstOrNull() ?: return null
            // Blank paths and the literal "null" fall back to the stream icon. A path such as
            // "abc.jpg" becomes the base URL plus "w500/abc.jpg".
            val poster = first.posterPathValue?.takeIf { it.isNotBlank() && it != "null" }?.let {
                val relative = if (it.startsWith("/")) it else "/$it"
                "${getImageBaseUrl()}w500$relative"
            } ?: item.streamIcon
            
            val backdropUrl = first.backdrop?.takeIf { it.isNotBlank() && it != "null" }?.let {
                val relative = if (it.startsWith("/")) it else "/$it"
                "${getImageBaseUrl()}original$relative"
            } ?: item.streamIcon
            
            TmdbItem(
                tmdbId = first.id,
                title = first.title ?: item.name,
                originalTitle = first.originalTitleValue,
                overview = first.overviewText,
                posterUrl = poster,
                backdropUrl = backdropUrl,
                logoUrl = null,
                releaseYear = first.releaseDate?.take(4)?.toIntOrNull(),
                rating = first.voteAverage,
                mediaType = "movie",
                xtreamContent = item
            )
        } catch (e: Exception) {
            e.message
            null
        }
    }
}
