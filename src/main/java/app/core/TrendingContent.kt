package app.core

/**
 * The logo URL, Xtream match, adult flag and certification are optional and default to absent.
 */
data class TrendingContent(
    val tmdbId: Int,
    val title: String,
    val originalTitle: String?,
    val overview: String?,
    val posterUrl: String?,
    val backdropUrl: String?,
    val logoUrl: String? = null,
    val releaseYear: Int?,
    val rating: Double,
    val mediaType: String,
    val xtreamContent: Any? = null,
    val isAdult: Boolean = false,
    val certification: String? = null
)
