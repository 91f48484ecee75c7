/*
 * Shows the user's favourite live channels, the programme guide of the selected one, and resolves
 * stream URLs for playback. init starts three independent coroutines: loading the channel list,
 * resolving the per-account favourites key and observing the kids-mode setting. Both the
 * favourites collector and the channel load feed updateFavoriteSelection, which intersects
 * favourite IDs with the channel list, keeps or picks a selection and asks for its guide. Guide
 * and tune requests each carry a version counter and a cancellable job, so a result arriving after
 * a newer request is dropped.
 */
package com.torbevio.cbplayer.feature.livetv

import androidx.lifecycle.viewModelScope
import app.core.AccountRepository
import app.core.AccountsStore
import app.core.BaseViewModel
import app.core.BrandingRepository
import app.core.CachedEpg
import app.core.DomainResolver
import app.core.LiveFavoritesRepository
import app.core.LiveFavoritesUiState
import app.core.PanelImageLoader
import app.core.PlayerSettingsStore
import app.core.Result
import app.core.XtreamChannel
import app.core.XtreamContentRepository
import app.core.copy
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.LinkedHashMap
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LiveFavoritesViewModel @Inject constructor(
    private val contentRepository: XtreamContentRepository,
    private val brandingRepository: BrandingRepository,
    private val liveFavoritesRepository: LiveFavoritesRepository,
    private val accountsStore: AccountsStore,
    private val playerSettingsStore: PlayerSettingsStore,
    val panelImageLoader: PanelImageLoader
) : BaseViewModel() {

    /**
     * Starts with no selection, empty collections and false flags.
     */
    private val _uiState = MutableStateFlow(
        LiveFavoritesUiState(null, emptySet<Int>(), emptyList<XtreamChannel>(), null, emptyList<Any>(), false, false)
    )
    val uiState: StateFlow<LiveFavoritesUiState> = _uiState.asStateFlow()

    /**
     * Channels from the last successful load; while empty, updateFavoriteSelection clears the
     * favourite list.
     */
    private var allChannels: List<XtreamChannel> = emptyList()
    /**
     * Replaced only by a non-blank favourites key; observeFavorites reads it when it starts
     * collecting.
     */
    private var userKey: String = "temp_user_key"
    /**
     * Guide programmes per stream ID with their fetch time; freshness is checked on read and a
     * refetch overwrites the entry.
     */
    private val programCache: MutableMap<Int, CachedEpg> = LinkedHashMap()
    private var loadJob: Job? = null
    private var tuneJob: Job? = null
    /**
     * Incremented on each tune request; the launched coroutine compares its captured copy to
     * detect that it was superseded.
     */
    private var tuneVersion: Long = 0
    private var programJob: Job? = null
    private var programVersion: Long = 0
    private var favoritesJob: Job? = null

    init {
        loadChannelList()
        loadFavoriteChannels()
        observePlayerSettings()
    }

    private fun hasAllowedDomain(): Boolean =
        try {
            DomainResolver.getAllowedDomain().isNotEmpty()
        } catch (_: Exception) { false }

    private fun loadFavoriteChannels() {
        viewModelScope.launch {
            // Favourites are kept per account; the kids flag of the player settings picks the list.
            val key = try {
                AccountRepository.favoritesUserKey(accountsStore.getCurrentAccount())
            } catch (_: Exception) { null }
            // A failed or blank key keeps the previous user key.
            if (!key.isNullOrBlank()) userKey = key
            val kids = try { playerSettingsStore.loadSettings().kidsModeEnabled } catch (_: Exception) { false }
            observeFavorites(kids)
        }
    }

    /** Follows the stored favourites of one mode; each change refreshes the list and selection. */
    private fun observeFavorites(kids: Boolean) {
        // Cancelling first keeps a single collector alive, so only one mode's favourites write to
        // the state.
        favoritesJob?.cancel()
        favoritesJob = viewModelScope.launch {
            liveFavoritesRepository.observeFavorites(userKey, kids).collect { entries ->
                _uiState.value = _uiState.value.copy(favoriteStreamIds = entries.map { it.streamId }.toSet())
                updateFavoriteSelection()
            }
        }
    }

    private fun loadChannelList() {
        viewModelScope.launch {
            // A failed load keeps the current channels.
            try {
                val background = brandingRepository.fetchBranding().backgroundUrlCopy
                if (background != null) _uiState.value = _uiState.value.copy(backgroundUrl = background)
            } catch (e: Exception) { e.message }
            try {
                // Waits for the first non-loading result; anything other than success leaves the
                // current channels untouched.
                val result = contentRepository.getLiveChannelsFlow().first { it !is Result.Loading }
                if (result is Result.Success) {
                    allChannels = result.data
                    updateFavoriteSelection()
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) { e.message }
        }
    }

    private fun updateFavoriteSelection() {
        val raw = _uiState.value
        val favIds = raw.favoriteStreamIds
        // Favourites are cleared here but the current selection is left as it is.
        if (allChannels.isEmpty()) {
            _uiState.value = raw.copy(favoriteChannels = emptyList<XtreamChannel>())
            return
        }
        val favs = allChannels.filter { favIds.contains(it.streamId) }
        val currentSelected = raw.selectedChannel
        // Keeps the current selection while it is still among the favorites
        val selected = if (currentSelected != null && favs.any { it.streamId == currentSelected.streamId }) {
            currentSelected
        } else {
            favs.firstOrNull()
        }
        _uiState.value = raw.copy(favoriteChannels = favs, selectedChannel = selected)
        // Re-requests the guide on every favourites change; the two-minute cache usually answers
        // these repeats without a fetch.
        if (selected != null) selectChannel(selected)
    }

    private fun requestStream(streamId: Int) {
        // The version is bumped and the running fetch cancelled before the cache check, so even a
        // cache hit drops an in-flight fetch for an earlier channel.
        programVersion += 1
        val version = programVersion
        programJob?.cancel()
        val cached = programCache[streamId]
        // An entry cached at time t is reused until t + 120000 ms; one millisecond later it is
        // refetched.
        if (cached != null && System.currentTimeMillis() - cached.cachedAtMs <= PROGRAM_CACHE_TTL_MS) {
            val current = _uiState.value
            // The cached programmes are applied only if this channel is still the selected one.
            if (current.selectedChannel?.streamId == streamId) {
                _uiState.value = current.copy(
                    epgPrograms = cached.programs,
                    isLoadingEpg = false
                )
            }
            return
        }

        programJob = viewModelScope.launch {
            try {
                // A short wait absorbs fast channel switching; a newer request or another selected
                // channel drops this one.
                delay(250)
                // Checked after the delay and again after the fetch, because selection or a newer
                // request can change across either suspension.
                if (version != programVersion || _uiState.value.selectedChannel?.streamId != streamId) return@launch
                _uiState.value = _uiState.value.copy(isLoadingEpg = true)
                val result = contentRepository.getShortEpgFlow(streamId, 20).first { it !is Result.Loading }
                if (version != programVersion || _uiState.value.selectedChannel?.streamId != streamId) return@launch
                if (result is Result.Success) {
                    // The same copied list goes into both the cache and the UI state.
                    val programs = ArrayList<Any?>(result.data)
                    programCache[streamId] = CachedEpg(programs, System.currentTimeMillis())
                    _uiState.value = _uiState.value.copy(epgPrograms = programs, isLoadingEpg = false)
                } else {
                    // A non-success result is not cached, so the next request for this stream
                    // fetches again.
                    _uiState.value = _uiState.value.copy(epgPrograms = emptyList<Any>(), isLoadingEpg = false)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Only the current request may clear the loading flag; a stale failure leaves the
                // state to the newer request.
                if (version == programVersion && _uiState.value.selectedChannel?.streamId == streamId) {
                    _uiState.value = _uiState.value.copy(isLoadingEpg = false)
                }
            }
        }
    }

    fun selectChannel(channel: XtreamChannel) {
        _uiState.value = _uiState.value.copy(
            selectedChannel = channel
        )
        requestStream(channel.streamId)
    }

    /**
     * A newer call cancels the previous tune job and bumps the version, so the callback fires at
     * most for the latest call. It fires only when a URL was resolved.
     */
    fun resolveStreamUrl(channel: XtreamChannel, onStreamUrlReady: (String) -> Unit) {
        tuneVersion += 1
        val version = tuneVersion
        tuneJob?.cancel()
        tuneJob = viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isStartingPlayback = true)
            val url = try {
                contentRepository.resolveLiveUrl(channel.streamId)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) { null }
            // Guards against an older job that finished resolving after a newer call started; that
            // newer job owns the playback-starting flag.
            if (version != tuneVersion) return@launch
            _uiState.value = _uiState.value.copy(isStartingPlayback = false)
            // A failed resolution clears the starting flag without calling back.
            if (url != null) onStreamUrlReady(url)
        }
    }

    private fun observePlayerSettings() {
        viewModelScope.launch {
            // Switching kids mode on or off shows the favourites of that mode.
            playerSettingsStore.settings.map { it.kidsModeEnabled }.distinctUntilChanged().collect { kids ->
                if (favoritesJob != null) observeFavorites(kids)
            }
        }
    }

    companion object {
        private const val TAG = "LiveFavoritesViewModel"
        /**
         * Two minutes, in milliseconds.
         */
        private const val PROGRAM_CACHE_TTL_MS = 120_000L
    }
}
