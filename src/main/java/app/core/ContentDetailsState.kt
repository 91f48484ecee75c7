package app.core

import com.torbevio.cbplayer.core.cache.PlaybackEntry

/**
 * State of the details screen of one movie or series: the content with its Xtream movie or
 * series, trailer, age rating, related titles, resume point, favourite flag and the one-shot
 * navigation requests (player, trailer, episodes, season selector).
 */
data class ContentDetailsState(
    @JvmField val loading: Boolean = false,
    @JvmField val content: TrendingContent? = null,
    /** TMDB details resolved for [content], when a lookup has filled them. */
    @JvmField val tmdbDetails: TrendingContent? = null,
    @JvmField val movie: XtreamMovie? = null,
    @JvmField val series: XtreamSeries? = null,
    @JvmField val hasXtreamDetails: Boolean = false,
    @JvmField val streamUrl: String? = null,
    @JvmField val trailerUrl: String? = null,
    @JvmField val ageRating: AgeRating? = null,
    /** Other movies (or series) of the same category, the current one left out. */
    @JvmField val related: List<Any> = emptyList(),
    @JvmField val resumeEntry: PlaybackEntry? = null,
    @JvmField val canResume: Boolean = false,
    @JvmField val isFavorite: Boolean = false,
    @JvmField val navigateToPlayer: Boolean = false,
    @JvmField val startFromBeginning: Boolean = false,
    @JvmField val playTrailer: Boolean = false,
    @JvmField val showEpisodes: Boolean = false,
    @JvmField val showSeasonSelector: Boolean = false,
    @JvmField val seasons: List<Int> = emptyList(),
    @JvmField val selectedSeason: Int? = null,
    @JvmField val error: String? = null,
)
