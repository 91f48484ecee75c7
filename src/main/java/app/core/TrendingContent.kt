/*
 * Holds one trending title's details keyed by the integer tmdbId, with optional artwork, year and
 * certification. As a data class it gets value equality and copy over the constructor fields only,
 * so the getters below take no part in equals.
 */
package app.core

/**
 * rating and mediaType are required, while logoUrl, xtreamContent, isAdult and certification have
 * defaults, so callers may leave them out.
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
) {
    // Callers in the UI, player and TMDB code read these fields under the names below.
    val idValue: Int get() = tmdbId
    /**
     * idValue and tmdbIdValue return the same tmdbId.
     */
    val tmdbIdValue: Int get() = tmdbId
    val titleValue: String get() = title
    val originalTitleValue: String? get() = originalTitle
    val overviewValue: String? get() = overview
    val posterValue: String? get() = posterUrl
    val backdropValue: String? get() = backdropUrl
    val logoValue: String? get() = logoUrl
    val releaseYearValue: Int? get() = releaseYear
    val ratingValue: Double get() = rating
    val mediaTypeValue: String get() = mediaType
    /**
     * Typed Any?, so readers must cast it to whatever was stored.
     */
    val xtreamContentValue: Any? get() = xtreamContent
    val certificationValue: String? get() = certification
}
