package app.core

/**
 * State of the sports screen: the matches of the chosen date or championship, the channels found
 * for the chosen match (with the cache of channels per match key) and the chosen channel.
 */
data class SportsUiState(
    @JvmField val backgroundUrl: String? = null,
    @JvmField val isLoading: Boolean = false,
    @JvmField val sportsMatches: List<SportsMatch> = emptyList(),
    @JvmField val preferredMatch: SportsMatch? = null,
    @JvmField val hasMatches: Boolean = false,
    /** Channels showing [preferredMatch], best quality of each name first. */
    @JvmField val matches: List<LiveChannelContent> = emptyList(),
    @JvmField val isLoadingChannels: Boolean = false,
    @JvmField val selectedChannel: LiveChannelContent? = null,
    @JvmField val selectedChampionship: String? = null,
    @JvmField val query: String = "",
    @JvmField val message: String? = null,
    @JvmField val selectedDate: String? = null,
    @JvmField val matchesByKey: Map<String, List<LiveChannelContent>> = emptyMap(),
)
