package app.core

/**
 * Where TMDB images are fetched from: the system property `cbplayer.tmdb.image.url` when set (it
 * points at the TMDB stand-in), otherwise the prefix TmdbTrendingItem builds its poster addresses
 * from. Sizes ("w500", "original") and paths are appended to it.
 */
object TmdbClient {
    @JvmStatic
    fun getImageBaseUrl(): String {
        System.getProperty("cbplayer.tmdb.image.url")?.let { return it }
        val probe = TmdbTrendingItem(
            id = 0, overview = null, posterPath = "", backdropPath = null,
            voteAverage = 0.0, voteCount = 0, popularity = 0.0, mediaType = ""
        )
        return probe.getPosterUrl()?.removeSuffix("w500").orEmpty()
    }
}

fun tmdbImageBaseUrl(): String = TmdbClient.getImageBaseUrl()

fun getImageBaseUrl(): String = TmdbClient.getImageBaseUrl()
