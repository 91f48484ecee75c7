package app.core

/**
 * Both parts are nullable, so a response carrying only one of them still deserializes.
 */
internal data class XtreamMovieInfo(val info: XtreamMovieDetails?, val movie_data: XtreamMovieData?)
