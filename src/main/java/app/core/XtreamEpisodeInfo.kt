/*
 * Holds episode details as mutable fields: nullable strings, plus two integers that default to
 * zero.
 */
package app.core

data class XtreamEpisodeInfo(
    var air_date: String? = null,
    var crew: String? = null,
    var rating: String? = null,
    var plot: String? = null,
    var cast: String? = null,
    var cover_big: String? = null,
    var movie_image: String? = null,
    var releasedate: String? = null,
    var tmdb_id: Int = 0,
    var duration_secs: Int = 0,
    var duration: String? = null
)
