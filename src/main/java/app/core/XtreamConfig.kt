/*
 * Holds a server address and credentials and builds stream URLs that embed username and password
 * as path segments.
 */
package app.core

data class XtreamConfig(
    val baseUrl: String,
    val username: String,
    val password: String
) {
    fun withBaseUrl(newBaseUrl: String): XtreamConfig = copy(baseUrl = newBaseUrl)
    /**
     * Live URLs always end in .m3u8. Series and movie URLs take the caller's extension, so episode
     * 42 with "mkv" ends in /42.mkv.
     */
    fun buildLiveUrl(streamId: Int): String = "$baseUrl/live/$username/$password/$streamId.m3u8"
    fun buildSeriesUrl(episodeId: Int, extension: String): String =
        "$baseUrl/series/$username/$password/$episodeId.$extension"
    fun buildMovieUrl(streamId: Int, extension: String): String =
        "$baseUrl/movie/$username/$password/$streamId.$extension"
}
