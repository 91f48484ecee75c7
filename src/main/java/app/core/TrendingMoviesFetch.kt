/*
 * Fetches trending movies directly from the TMDB API in the repository's language and maps each
 * result to a TmdbItem with full image URLs. invoke returns null when the response is
 * unsuccessful, and an empty list when the body or its results are missing.
 */
package app.core

/** Busca trending movies na API TMDB. */
class TrendingMoviesFetch(
    private val repository: TmdbRepository,
    private val query: String
) {
    suspend operator fun invoke(): List<TmdbItem>? {
        val response = repository.getTmdbApi().getTrendingMovies(query, repository.getLanguage())
        return if (response.isSuccessful) {
            val body = response.body()?.results
            body?.map { it.toTmdbItem() } ?: emptyList()
        } else {
            null
        }
    }

    private fun TmdbResultItem.toTmdbItem(): TmdbItem {
        // Backdrop ausente ou em branco: usa o poster em tamanho original
        val bd = if (!backdrop.isNullOrBlank()) imageUrl(backdrop, "original") else imageUrl(posterPathValue, "original")
        return TmdbItem(
            tmdbId = id,
            title = title ?: originalTitleValue ?: "",
            originalTitle = originalTitleValue,
            overview = overviewText,
            posterUrl = imageUrl(posterPathValue, "w500"),
            backdropUrl = bd,
            logoUrl = null,
            releaseYear = releaseDate?.take(4)?.toIntOrNull(),
            rating = voteAverage,
            mediaType = "movie",
            xtreamContent = null
        )
    }

    private fun imageUrl(path: String?, size: String): String? {
        // Blank paths and the literal text "null" produce no URL. A path without a leading slash
        // gets one, so "abc.jpg" at size w500 becomes the base URL followed by "w500/abc.jpg".
        if (path.isNullOrBlank() || path == "null") return null
        val p = if (path.startsWith("/")) path else "/$path"
        return "${tmdbImageBaseUrl()}$size$p"
    }
}
