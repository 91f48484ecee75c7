package app.core

/**
 * Content types used in the application.
 */
enum class ContentType2 {
    /** Movies */
    MOVIE,
    /** Series */
    SERIES,
    /** Live TV channels */
    LIVE_TV,
    /** Episodes of a series */
    EPISODE
}
