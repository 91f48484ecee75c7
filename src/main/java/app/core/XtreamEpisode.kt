/*
 * Models one episode of an Xtream series, keeping snake_case property names beside camelCase
 * read-only aliases; a secondary constructor fills only number, season, id and title.
 */
package app.core

/** An episode of an Xtream series. */
data class XtreamEpisode(
    val id: String,
    val episode_num: Int,
    val title: String,
    val container_extension: String? = "mp4",
    val info: XtreamEpisodeInfo? = null,
    val custom_sid: String? = null,
    val added: String? = null,
    val season: Int,
    val direct_source: String? = null,
) {
    /**
     * Passes the same values the primary defaults give, so container_extension stays mp4 and every
     * other optional field is null.
     */
    constructor(episode_num: Int, season: Int, id: String, title: String) :
        this(
            id                  = id,
            episode_num         = episode_num,
            title               = title,
            container_extension = "mp4",
            info                = null,
            custom_sid          = null,
            added               = null,
            season              = season,
            direct_source       = null,
        )

    val episodeNum: Int get() = episode_num

    val seasonNumber: Int get() = season
}
