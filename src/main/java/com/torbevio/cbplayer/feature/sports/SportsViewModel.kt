/*
 * Keeps the state for a sports screen as a single SportsUiState flow. Match lists load by date, by
 * championship or by forced refresh, and each result goes through applyMatches. Selecting a match
 * fetches its channels and keeps one channel per name group, the one whose name shows the highest
 * quality. Two counters, matchesRequestId and streamRequestId, let only the newest match load or
 * stream request take effect. Setup starts the first loads and copies the repository's block state
 * into securityBlocked.
 */
package com.torbevio.cbplayer.feature.sports

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.core.BaseViewModel
import app.core.CacheEntryFilter
import app.core.BlockReason
import app.core.PanelImageLoader
import app.core.LiveChannelContent
import app.core.PanelAccessChecker
import app.core.SportsMatch
import app.core.SportsUiState
import app.core.XtreamContentRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class SportsViewModel @Inject constructor(
    @param:ApplicationContext private val appContext: Context,
    private val sportsRepository: CacheEntryFilter,
    private val xtreamRepository: XtreamContentRepository,
    private val contentRepository: XtreamContentRepository,
    private val brandingRepository: PanelAccessChecker,
    val panelImageLoader: PanelImageLoader
) : BaseViewModel() {

    private val _securityBlocked = MutableStateFlow(false)
    /**
     * True whenever the last value emitted by blockStateReader is a BlockReason, and false for any
     * other value.
     */
    val securityBlocked: StateFlow<Boolean> = _securityBlocked

    /**
     * Positional start values; every later change goes through copy with named fields, so fields
     * that are not named keep their values.
     */
    private val _uiState = MutableStateFlow(
        SportsUiState(
            null, false, emptyList(), null, false, emptyList(), false,
            null, null, "", null, null, emptyMap()
        )
    )
    val uiState: StateFlow<SportsUiState> = _uiState.asStateFlow()

    /**
     * Only one stream resolution runs at a time, because a new request cancels the job held here.
     */
    private var streamJob: Job? = null
    private var streamRequestId = 0
    /**
     * Each match load compares its captured id with this counter and drops its result if a newer
     * load has started.
     */
    private var matchesRequestId = 0


    init {
        // Both loads fetch the same list; the date load starts later, so its result is shown.
        loadSportsData()
        loadMatchesForDate()
        viewModelScope.launch {
            // Runs for the life of viewModelScope and mirrors each emission into securityBlocked.
            brandingRepository.blockStateReader.collect { result ->
                _securityBlocked.value = result is BlockReason
            }
        }
    }

    companion object {
        private const val logTag = "SportsViewModel"

        /**
         * Lowercases before trimming, so "  ESPN 2 " becomes "espn 2".
         */
        fun normalizeChannelName(name: String): String = name.lowercase().trim()

        private fun qualityScore(name: String): Int {
            val lower = name.lowercase()
            // FHD and UHD names also contain "hd", so the branch order matters: "ESPN FHD" scores
            // 3 and never reaches the HD branch.
            return when {
                "4k" in lower || "uhd" in lower -> 4
                "fhd" in lower || "1080" in lower -> 3
                "hd" in lower || "720" in lower -> 2
                else -> 1
            }
        }
    }

    /**
     * Selecciona el mejor canal por grupo usando calidad del nombre
     */
    private fun selectBestChannels(channels: List<LiveChannelContent>): List<LiveChannelContent> {
        val groupedByNormalized = channels.groupBy { channel ->
            val normalized = normalizeChannelName(channel.name)
            // Example: "ESPN 2 FHD" splits to [espn, 2, fhd], and the second token, 2, is kept,
            // giving the key "espn 2". "BT 1080" keeps only "bt", because 1080 is larger than 10.
            // Two-letter words are dropped.
            val tokens = normalized.split(" ", "-", "_").filter { it.isNotBlank() }
            if (tokens.isEmpty()) {
                ""
            } else {
                // Token base: generalmente proveedor/canal fuerte
                val kept = mutableListOf<String>()
                kept.add(tokens[0])

                // Token opcional: número hasta 10 o palabra de 3 o más letras
                if (tokens.size > 1) {
                    val t1 = tokens[1]
                    val isNumeric = t1.toIntOrNull()
                    val isNumericShort = (isNumeric != null && isNumeric <= 10)
                    val isShortCallsign = (t1.length >= 3 && t1.toIntOrNull() == null)

                    if (isNumericShort || isShortCallsign) {
                        kept.add(t1)
                    }
                }

                kept.joinToString(" ").trim()
            }
        }

        // Among "ESPN 2 HD" (score 2) and "ESPN 2 FHD" (score 3), the FHD channel wins. When
        // scores tie, maxByOrNull keeps the first channel.
        val bestChannels = groupedByNormalized.mapValues { (_, group) ->
            group.maxByOrNull { qualityScore(it.name) }
        }.values.filterNotNull()

        return bestChannels
    }


    private fun loadSportsData() {

        // This reads the counter without raising it. The constructor then calls
        // loadMatchesForDate, which raises it, so this result fails the check.
        val requestId = matchesRequestId
        viewModelScope.launch {
            val matches = sportsRepository.loadMatches(forceRefresh = false)
            if (requestId == matchesRequestId) applyMatches(matches)
        }
    }

    fun loadMatchesForDate(date: String = "") {
        // Choosing a date clears the championship filter, and filterByChampionship clears the
        // date, so only one filter is set at a time.
        _uiState.value = _uiState.value.copy(selectedDate = date, selectedChampionship = null)
        val requestId = ++matchesRequestId
        viewModelScope.launch {
            val matches = sportsRepository.loadMatchesForDate(date)
            if (requestId == matchesRequestId) applyMatches(matches)
        }
    }

    private fun applyMatches(matches: List<SportsMatch>) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(sportsMatches = matches)
        }
    }

    fun clearSelection() {
        _uiState.value = _uiState.value.copy(
            selectedChannel = null
        )
    }

    fun resetFilters() {
        _uiState.value = _uiState.value.copy(
            matches = emptyList(),
            hasMatches = false,
            preferredMatch = null
        )
    }

    /**
     * Filtra por campeonato
     */
    fun filterByChampionship(championship: String) {
        _uiState.value = _uiState.value.copy(selectedChampionship = championship, selectedDate = null)
        val requestId = ++matchesRequestId
        viewModelScope.launch {
            val matches = sportsRepository.loadMatchesByChampionship(championship)
            if (requestId == matchesRequestId) applyMatches(matches)
        }
    }

    fun refresh() {
        viewModelScope.launch {
            // This path skips the request-id check, so its result is applied whenever it arrives,
            // even after a newer filtered load.
            applyMatches(sportsRepository.loadMatches(forceRefresh = true))
        }
    }

    fun requestStreamUrl(channel: LiveChannelContent, onStreamUrlReady: (String) -> Unit) {
        val requestId = ++streamRequestId
        streamJob?.cancel()
        // The id check below still matters, because cancellation only takes effect at a suspension
        // point. A null URL never calls the callback.
        streamJob = viewModelScope.launch {
            val url = xtreamRepository.resolveLiveUrl(channel.streamId)
            // Solo responde a la petición más reciente
            if (url != null && requestId == streamRequestId) {
                onStreamUrlReady(url)
            }
        }
    }

    fun selectMatch(match: SportsMatch) {
        // Matches without a matchId are ignored. A list cached in matchesByKey is used at once;
        // otherwise the channels are fetched and narrowed to one per group.
        val matchKey = match.matchId ?: return
        val cachedChannels = _uiState.value.matchesByKey[matchKey]
        if (cachedChannels != null) {
            _uiState.value = _uiState.value.copy(
                matches = cachedChannels,
                hasMatches = cachedChannels.isNotEmpty(),
                preferredMatch = match
            )
            return
        }
        viewModelScope.launch {
            val channels = selectBestChannels(contentRepository.findChannelsForMatch(match))
            _uiState.value = _uiState.value.copy(
                matches = channels,
                hasMatches = channels.isNotEmpty(),
                preferredMatch = match
            )
        }
    }



    fun selectChannel(channel: LiveChannelContent) {
        // Only hasMatches is cleared here. The matches list stays in place until resetFilters
        // empties it.
        _uiState.value = _uiState.value.copy(hasMatches = false, selectedChannel = channel)
    }


}
