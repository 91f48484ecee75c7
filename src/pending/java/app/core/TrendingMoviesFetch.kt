package app.core

/** Busca trending movies na API TMDB. */
class TrendingMoviesFetch(
    private val repository: TmdbRepository,
    private val query: String
) {
    /**
     * Returns null only when the HTTP call fails; a successful response with no body or no results
     * yields an empty list, so callers can tell failure from empty.
     */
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
            id = id,
            titleValue = title ?: originalTitleValue ?: "",
            originalTitle = originalTitleValue,
            overviewValue = overviewText,
            posterUrl = imageUrl(posterPathValue, "w500"),
            backdropUrl = bd,
            backdropPathValue = null,
            yearValue = releaseDate?.take(4)?.toIntOrNull(),
            ratingValue = voteAverage,
            typeValue = "movie",
            streamUrl = null
        )
    }

    private fun imageUrl(path: String?, size: String): String? {
        if (path.isNullOrBlank() || path == "null") return null
        // Ensures exactly one slash between size and path, e.g. "abc.jpg" with "w500" gives base +
        // "w500/abc.jpg".
        val p = if (path.startsWith("/")) path else "/$path"
        return "${tmdbImageBaseUrl()}$size$p"
    }
}
