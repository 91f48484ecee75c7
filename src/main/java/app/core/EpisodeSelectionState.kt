/*
 * Immutable state that the episode screen renders, where every change produces a new copy. The
 * static copy lets Java code build such a copy by passing all eight fields plus a mask, which
 * stands in for Kotlin's copy with default arguments.
 */
package app.core

/**
 * State of the episode selection screen: the series info with its seasons, the chosen season,
 * the episode to resume and the watch progress of each episode (keyed by its resume key).
 */
data class EpisodeSelectionState(
    @JvmField val isLoading: Boolean = false,
    @JvmField val errorMessage: String? = null,
    @JvmField val seriesInfo: XtreamSeriesInfo? = null,
    @JvmField val selectedSeason: Int? = null,
    @JvmField val resumeEpisodeKey: String? = null,
    @JvmField val resumePositionMs: Long = 0L,
    @JvmField val resumeDurationMs: Long = 0L,
    @JvmField val episodeProgress: Map<String, WatchProgress> = emptyMap(),
) {
    /**
     * With mask 3, isLoading and errorMessage come from state and the other six fields from the
     * arguments. Mask 255 returns a copy equal to state, whatever the arguments are. When bit 128
     * is clear, a null episodeProgress becomes an empty map, so the field is never null.
     */
    companion object {
        /** Copy for Java callers: each bit set in [mask] keeps the current value of that field. */
        @JvmStatic
        fun copy(
            state: EpisodeSelectionState, isLoading: Boolean, errorMessage: String?,
            seriesInfo: XtreamSeriesInfo?, selectedSeason: Int?, resumeEpisodeKey: String?,
            resumePositionMs: Long, resumeDurationMs: Long, episodeProgress: Map<String, WatchProgress>?,
            mask: Int,
        ): EpisodeSelectionState = EpisodeSelectionState(
            if (mask and 1 != 0) state.isLoading else isLoading,
            if (mask and 2 != 0) state.errorMessage else errorMessage,
            if (mask and 4 != 0) state.seriesInfo else seriesInfo,
            if (mask and 8 != 0) state.selectedSeason else selectedSeason,
            if (mask and 16 != 0) state.resumeEpisodeKey else resumeEpisodeKey,
            if (mask and 32 != 0) state.resumePositionMs else resumePositionMs,
            if (mask and 64 != 0) state.resumeDurationMs else resumeDurationMs,
            if (mask and 128 != 0) state.episodeProgress else episodeProgress ?: emptyMap(),
        )
    }
}

/** The episode view model and its loader name [EpisodeSelectionState] EpisodeState. */
typealias EpisodeState = EpisodeSelectionState
