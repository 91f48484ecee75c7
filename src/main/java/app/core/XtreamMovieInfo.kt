/*
 * Holds a movie's details and data under their JSON field names.
 */
package app.core

data class XtreamMovieInfo(val info: XtreamMovieDetails?, val movie_data: XtreamMovieData?) {
    val details: XtreamMovieDetails? get() = info

    val movieData: XtreamMovieData? get() = movie_data
}
