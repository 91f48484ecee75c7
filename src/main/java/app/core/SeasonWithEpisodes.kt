package app.core

/** One season of a series with its episodes in order. */
data class SeasonWithEpisodes(
    val seasonNumber: Int,
    val episodes: List<XtreamEpisode>
)
