package com.torbevio.cbplayer.feature.livetv

import androidx.lifecycle.viewModelScope
import app.core.AccountsStore
import app.core.BaseViewModel
import app.core.BrandingRepository
import app.core.CachedEpg
import app.core.DomainResolver
import app.core.LiveFavoritesRepository
import app.core.LiveFavoritesUiState
import app.core.PanelImageLoader
import app.core.PlayerSettingsStore
import app.core.XtreamChannel
import app.core.XtreamContentRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.LinkedHashMap
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Favourite live channels with a per-channel program list cached for a short time.
 */
@HiltViewModel
class LiveFavoritesViewModel @Inject constructor(
    private val contentRepository: XtreamContentRepository,
    private val brandingRepository: BrandingRepository,
    private val liveFavoritesRepository: LiveFavoritesRepository,
    private val accountsStore: AccountsStore,
    private val playerSettingsStore: PlayerSettingsStore,
    val panelImageLoader: PanelImageLoader
) : BaseViewModel() {

    private val _uiState = MutableStateFlow(
        LiveFavoritesUiState(null, emptySet(), emptyList(), null, emptyList(), false, false)
    )
    val uiState: StateFlow<LiveFavoritesUiState> = _uiState.asStateFlow()

    private var allChannels: List<XtreamChannel> = emptyList()
    private var userKey: String = "temp_user_key"
    /**
     * Keyed by stream id; entries are never removed here, only treated as stale after
     * PROGRAM_CACHE_TTL_MS.
     */
    private val programCache: MutableMap<Int, CachedEpg> = LinkedHashMap()
    private var loadJob: Job? = null
    private var tuneJob: Job? = null
    private var tuneVersion: Long = 0
    private var programJob: Job? = null
    private var programVersion: Long = 0

    init {
        loadChannelList()
        loadFavoriteChannels()
        observePlayerSettings()
    }

    /**
     * Any exception from the resolver counts as no allowed domain.
     */
    private fun hasAllowedDomain(): Boolean =
        try {
            DomainResolver.getAllowedDomain().isNotEmpty()
        } catch (_: Exception) { false }

    private fun loadFavoriteChannels() {
        viewModelScope.launch {
        }
    }

    private fun loadChannelList() {
        viewModelScope.launch {
        }
    }

    private fun updateFavoriteSelection() {
        val raw = _uiState.value
        val favIds = raw.favoriteStreamIds
        // With no channel list loaded, favourites are emptied but the current selection is left as
        // it is.
        if (allChannels.isEmpty()) {
            _uiState.value = raw.copy(favoriteChannels = emptyList())
            return
        }
        val favs = allChannels.filter { favIds.contains(it.streamId) }
        val currentSelected = raw.selectedChannel
        // Keeps the current selection while it is still among the favorites
        val selected = if (currentSelected != null && favs.any { it.streamId == currentSelected.streamId }) {
            currentSelected
        } else {
            // Falls back to the first favourite, or null when none of the favourite ids is in the
            // channel list.
            favs.firstOrNull()
        }
        _uiState.value = raw.copy(favoriteChannels = favs, selectedChannel = selected)
        // Reselecting refreshes the program list for the kept or new selection.
        if (selected != null) selectChannel(selected)
    }

    private fun requestStream(streamId: Int) {
        // The counter increases on every request, so a result that arrives after a newer request
        // can be recognised by its older version.
        programVersion += 1
        val version = programVersion
        programJob?.cancel()
        val cached = programCache[streamId]
        // A fresh entry is up to 120,000 ms (two minutes) old; at 120,001 ms it is fetched again.
        if (cached != null && System.currentTimeMillis() - cached.cachedAtMs <= PROGRAM_CACHE_TTL_MS) {
            val current = _uiState.value
            // Cached programs are applied only if the channel is still selected, so they never
            // land on a different channel.
            if (current.selectedChannel?.streamId == streamId) {
                _uiState.value = current.copy(
                    epgPrograms = cached.programs,
                    isLoadingEpg = false
                )
            }
            return
        }

        programJob = viewModelScope.launch {
        }
    }

    fun selectChannel(channel: XtreamChannel) {
        _uiState.value = _uiState.value.copy(
            selectedChannel = channel
        )
        requestStream(channel.streamId)
    }

    fun resolveStreamUrl(channel: XtreamChannel, onStreamUrlReady: (String) -> Unit) {
        // Same versioning as programs: each tune cancels the previous job so only the latest
        // channel's URL is handed on.
        tuneVersion += 1
        val version = tuneVersion
        tuneJob?.cancel()
        tuneJob = viewModelScope.launch {
        }
    }

    private fun observePlayerSettings() {
        viewModelScope.launch {
        }
    }

    companion object {
        private const val TAG = "LiveFavoritesViewModel"
        private const val PROGRAM_CACHE_TTL_MS = 120_000L
    }
}
