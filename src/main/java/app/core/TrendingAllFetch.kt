/*
 * Fetches trending titles of all media types from the TMDB service and turns each result into a
 * TrendingContent with full image URLs and a parsed release year. Items without a media type or
 * title are dropped. An unsuccessful response gives null, and a successful one with no body or
 * results gives an empty list.
 */
package app.core

/** [TmdbRepository.getTrendingAll] */
class TrendingAllFetch(
    private val api: TmdbService,
    private val language: String,
    private val tmdbKey: String,
) {
    suspend operator fun invoke(): List<TrendingContent>? {
        val response = api.getTrendingAll(tmdbKey, language)
        if (response.isSuccessful) {
            val items = response.body()?.results
            return items?.mapNotNull { item ->
                val type = item.mediaTypeName ?: return@mapNotNull null
                val title = item.title ?: item.nameOrNull ?: return@mapNotNull null
                // Blank paths and the literal text "null" give no URL, while a path like "abc.jpg"
                // gains a leading slash and becomes the image base URL plus "w500/abc.jpg".
                val posterPath = item.posterPathValue.takeIf { !it.isNullOrBlank() && it != "null" }
                    ?.let { it.let { p -> if (p.startsWith("/")) p else "/$p" }.let { TmdbClient.getImageBaseUrl() + "w500" + it } }
                // Backdrop in Originalgröße, sonst Poster in Originalgröße
                val backdropPath = if (!item.backdrop.isNullOrBlank()) {
                    // A backdrop that is the literal text "null" is not blank, so it takes this
                    // branch and yields no URL rather than falling back to the poster.
                    item.backdrop.takeIf { !it.isNullOrBlank() && it != "null" }
                        ?.let { it.let { p -> if (p.startsWith("/")) p else "/$p" }.let { TmdbClient.getImageBaseUrl() + "original" + it } }
                } else {
                    item.posterPathValue.takeIf { !it.isNullOrBlank() && it != "null" }
                        ?.let { it.let { p -> if (p.startsWith("/")) p else "/$p" }.let { TmdbClient.getImageBaseUrl() + "original" + it } }
                }
                // Takes the first four characters of either date, so "2023-05-01" gives 2023 and a
                // non-numeric start gives null.
                val year = (item.releaseDate ?: item.airDate)?.take(4)?.toIntOrNull()
                val rating = item.voteAverage
                TrendingContent(
                    tmdbId = item.resolvedTmdbId,
                    title = title,
                    originalTitle = item.originalTitleValue ?: item.originalNameValue,
                    overview = item.overviewText,
                    posterUrl = posterPath,
                    backdropUrl = backdropPath,
                    releaseYear = year,
                    rating = rating,
                    mediaType = type // Dynamisch aus TMDB
                )
            } ?: emptyList()
        }
        return null
    }
}
