package app.core

/**
 * Both parts are nullable, so a response carrying only one of them still deserializes.
 */
data class XtreamMovieInfo(val info: XtreamMovieDetails?, val movie_data: XtreamMovieData?)
