/*
 * Backs a live-TV on-screen panel. The selected account drives its channel, favourite and category
 * flows, which are kept as snapshots and rebuilt into category groups, with a favourites group
 * first and parental locks applied. Navigation calls move the selection through channels in mode 1
 * or through categories in mode 2, and every change is written as a copy of the one OsdUiState
 * flow. Debounced jobs then load short EPG data for the shown channel, cache it for two minutes
 * and prefetch the channels beside it. A locked category opens only after the stored PIN is
 * entered, and stays open for fifteen minutes.
 */
package com.torbevio.cbplayer.feature.player.osd

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.AccountRepository
import app.core.CategoryGroups
import app.core.DomainResolver
import app.core.EpgProgram
import app.core.FavoritesRepository2
import app.core.HeaderState
import app.core.LiveChannelContent
import app.core.OsdUiState
import app.core.PinInputState
import app.core.PlayerSettingsStore
import app.core.ProgramCacheEntry
import app.core.Result
import app.core.XtreamContentRepository
import app.core.copy
import app.core.getShortEpg
import com.torbevio.cbplayer.core.cache.Account
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel class OsdViewModel @Inject constructor(private val xtreamContentRepository: XtreamContentRepository, private val liveFavoritesRepository: FavoritesRepository2, private val accountsStore: AccountRepository, private val playerSettingsStore: PlayerSettingsStore) : ViewModel() {
    private val _uiState = MutableStateFlow(OsdUiState())
    val uiState: StateFlow<OsdUiState> = _uiState.asStateFlow()
    private val _pinState = MutableStateFlow<PinInputState?>(null)
    val pinState: StateFlow<PinInputState?> = _pinState.asStateFlow()
    /**
     * Debounce in milliseconds shared by autoplay, scroll-to-channel and channel switching, so
     * bursts of input within 350 ms end in a single action.
     */
    private val autoPlayDelay = 350L
    private var currentUserKey: String = "temp_user_key"
    private var favoriteIds: Set<Int> = emptySet()
    private var allChannelsSnapshot: List<LiveChannelContent> = emptyList()
    private var currentCategoriesSnapshot: List<HeaderState> = emptyList()
    private var currentPin: String = ""
    /**
     * Maps a category id to the epoch millisecond until which it stays unlocked after a correct
     * PIN.
     */
    private val unlockedUntil = mutableMapOf<String, Long>()
    /**
     * EPG results keyed by stream id, including empty entries stored after errors, each stamped
     * with the time it was cached.
     */
    private val epgCache = mutableMapOf<Int, ProgramCacheEntry>()
    /**
     * 120,000 ms (two minutes) serves both as the cache freshness limit and as the delay before a
     * periodic EPG reload.
     */
    private val epgCacheTtlMillis = 2L * 60 * 1000
    /**
     * Extra wait of 300 ms before a UI-bound EPG load; the neighbour prefetch waits 600 ms
     * instead.
     */
    private val shortTimeout = 300L
    private val longTimeout = 600L
    /**
     * Stream ids with a load in progress, so a second request for the same stream returns at once
     * instead of fetching twice.
     */
    private val inFlightEpg = mutableSetOf<Int>()
    // Channel steps requested while a debounced channel switch is pending
    private var pendingChannelDelta = 0
    private var epgRefreshJob: Job? = null
    private var autoPlayJob: Job? = null
    private var prefetchJob: Job? = null
    private var retryJob: Job? = null
    private var channelSwitchJob: Job? = null
    private var scrollJob: Job? = null

    /**
     * Collecting the PIN flow into a field lets submitPin compare the entered PIN synchronously,
     * without suspending.
     */
    init {
        hasAllowedDomain()
        viewModelScope.launch { playerSettingsStore.pinFlow.collect { newPin -> currentPin = newPin } }
        observeChannels()
        observeCategories()
    }

    /**
     * Returns true only when the resolver gives a non-empty value; any exception counts as false.
     */
    private fun hasAllowedDomain(): Boolean = try { DomainResolver.getAllowedDomain().isNotEmpty() } catch (e: Exception) { false }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun observeChannels() {
        viewModelScope.launch {
            // flatMapLatest drops the previous account's channel and favourite subscriptions as
            // soon as another account is selected.
            accountsStore.selectedAccountFlow.flatMapLatest { account ->
                currentUserKey = if (account != null && account.userKey.isNotBlank()) account.userKey else "temp_user_key"
                combine(xtreamContentRepository.getChannelsFlow(currentUserKey), liveFavoritesRepository.getFavoriteSet(currentUserKey)) { channelResult, favoriteSet -> Pair(channelResult, favoriteSet) }
            }.collect { (channelResult, favoriteSet) ->
                favoriteIds = favoriteSet
                // Loading and error results keep the previous channel snapshot, but the favourites
                // are still updated and the groups rebuilt.
                if (channelResult is Result.Success) allChannelsSnapshot = channelResult.data
                rebuildGroups()
            }
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun observeCategories() {
        viewModelScope.launch {
            // combine runs the block whenever any of the five inputs emits, and the block writes
            // state itself, so the terminal collect only keeps the flow running.
            combine(
                accountsStore.selectedAccountFlow.flatMapLatest { account -> xtreamContentRepository.getLiveCategoriesFlow() },
                playerSettingsStore.parentalControlsEnabledFlow,
                playerSettingsStore.autoBlockAdultCategoriesFlow,
                playerSettingsStore.blockedCategoryIdsFlow,
                playerSettingsStore.settings.map { it.hideLockedCategories }.distinctUntilChanged()
            ) { categoriesResult, parentalEnabled, autoBlockAdult, blockedIds, hideLocked ->
                if (categoriesResult is Result.Success) currentCategoriesSnapshot = categoriesResult.data
                // Lock ids come from the latest successful category list, so a settings change
                // alone still recomputes the locks against that snapshot.
                val blockedCategoryIds = computeBlockedCategoryIds(currentCategoriesSnapshot, parentalEnabled, autoBlockAdult, blockedIds)
                _uiState.value = _uiState.value.copy(parentalControlsEnabled = parentalEnabled, lockedCategoryIds = blockedCategoryIds, hideLockedCategories = hideLocked)
                rebuildGroups()
            }.collect { }
        }
    }

    private fun rebuildGroups() {
        viewModelScope.launch {
            // Runs on every channel, favourite or category change and rebuilds from the latest
            // snapshots; preload is marked complete after the first rebuild even if lists are
            // empty.
            // Hidden locked categories leave the list (the flag as OsdStateCollector2 keeps it).
            val state = _uiState.value
            val shown = if (state.hideLockedCategories) currentCategoriesSnapshot.filterNot { it.id in state.lockedCategoryIds } else currentCategoriesSnapshot
            val groups = buildCategoryGroups(shown, allChannelsSnapshot, favoriteIds)
            _uiState.value = _uiState.value.copy(allCategories = groups.categories, allChannelsCache = groups.channelsByCategory, isPreloadComplete = true)
        }
    }

    fun toggleMode() {
        // Swaps between channel mode 1 and category mode 2; any other mode throws. Auto-hide is
        // turned off and the EPG refresh is stopped.
        val newMode = when (uiState.value.navigationMode) { 1 -> 2; 2 -> 1; else -> throw NoWhenBranchMatchedException() }
        epgRefreshJob?.cancel()
        _uiState.value = _uiState.value.copy(navigationMode = newMode, autoHideEnabled = false)
        if (newMode == 1) scheduleAutoPlay()
    }

    fun toggleViewMode() {
        // Unlike toggleMode, this keeps auto-hide as it is and re-arms the refresh. Leaving mode 1
        // also stops the pending autoplay and the neighbour prefetch.
        val newMode = when (uiState.value.navigationMode) { 1 -> 2; 2 -> 1; else -> throw NoWhenBranchMatchedException() }
        _uiState.value = _uiState.value.copy(navigationMode = newMode)
        maybeScheduleEpg()
        if (newMode == 1) scheduleAutoPlay() else { autoPlayJob?.cancel(); retryJob?.cancel() }
    }

    fun confirmChannel() {
        if (!uiState.value.isPreloadComplete) return
        // A favourite channel is replayed inside the favourites group whichever category it was
        // chosen from.
        uiState.value.currentChannel?.let { channel -> playChannel(channel, if (favoriteIds.contains(channel.streamId)) FAVORITES_GROUP_ID else channel.categoryId) }
        epgRefreshJob?.cancel()
        _uiState.value = _uiState.value.copy(isVisible = true, navigationMode = 1, autoHideEnabled = false)
        scheduleAutoPlay()
    }

    fun nextItem() {
        val state = uiState.value
        when (state.navigationMode) {
            1 -> {
                val channels = state.allChannelsCache[state.currentCategoryId].orEmpty()
                // The index is clamped at the last channel: with 5 channels at index 4, a further
                // step stays on 4.
                if (channels.isNotEmpty()) { _uiState.value = state.copy(selectedChannelIndex = (state.selectedChannelIndex + 1).coerceAtMost(channels.size - 1)); scheduleAutoPlay() }
            }
            2 -> { val categories = state.allCategories; _uiState.value = state.copy(selectedCategoryIndex = (state.selectedCategoryIndex + 1).coerceAtMost(categories.size - 1)) }
        }
        maybeScheduleEpg()
    }

    fun previousItem() {
        val state = uiState.value
        when (state.navigationMode) {
            1 -> {
                val channels = state.allChannelsCache[state.currentCategoryId].orEmpty()
                if (channels.isNotEmpty()) { _uiState.value = state.copy(selectedChannelIndex = (state.selectedChannelIndex - 1).coerceAtLeast(0)); scheduleAutoPlay() }
            }
            2 -> { _uiState.value = state.copy(selectedCategoryIndex = (state.selectedCategoryIndex - 1).coerceAtLeast(0)) }
        }
        maybeScheduleEpg()
    }

    /**
     * Each call cancels the previous scroll job and records its own, so only the last call within
     * 350 ms plays its channel.
     */
    fun scrollToChannel(currentCategoryId: String, currentChannel: LiveChannelContent) {
        viewModelScope.launch {
            scrollJob?.cancel()
            // The job is taken from inside the coroutine because it is stored only after launch
            // has started.
            scrollJob = coroutineContext[Job]
            delay(autoPlayDelay)
            playChannel(currentChannel, currentCategoryId)
        }
    }

    fun selectChannel(currentChannel: LiveChannelContent) { playChannel(currentChannel, forcedCategoryId = null) }

    /**
     * Works like confirmChannel but leaves auto-hide on and starts the two-minute EPG refresh.
     */
    fun onPlayerTapped() {
        if (!uiState.value.isPreloadComplete) return
        uiState.value.currentChannel?.let { channel -> playChannel(channel, if (favoriteIds.contains(channel.streamId)) FAVORITES_GROUP_ID else channel.categoryId) }
        _uiState.value = _uiState.value.copy(isVisible = true, navigationMode = 1, autoHideEnabled = true)
        scheduleEpgRefresh()
        scheduleAutoPlay()
    }

    fun onChannelHidden(channel: LiveChannelContent) { stopPlayback() }

    fun onCategoryClick(category: HeaderState) {
        val state = uiState.value
        // The prompt appears only when parental controls are on, the category is locked, it is not
        // the favourites group and no unlock has expired-free time left.
        if (state.parentalControlsEnabled && category.id != FAVORITES_GROUP_ID && state.lockedCategoryIds.contains(category.id) && !isCategoryUnlocked(category.id)) { _uiState.value = _uiState.value.copy(showPinPrompt = true, pendingCategoryId = category.id, pinError = null); return }
        selectCategory(category.id)
    }

    fun submitPin(pin: String) {
        val pendingId = uiState.value.pendingCategoryId ?: return
        // A match unlocks the pending category for 15 × 60 × 1000 = 900,000 ms and then opens it.
        // A mismatch keeps the prompt open with an error message.
        if (pin == currentPin) { unlockedUntil[pendingId] = System.currentTimeMillis() + 15 * 60 * 1000; _uiState.value = _uiState.value.copy(showPinPrompt = false, pendingCategoryId = null, pinError = null); selectCategory(pendingId) }
        else { _uiState.value = _uiState.value.copy(pinError = "PIN incorreto") }
    }

    fun clearError() { _uiState.value = _uiState.value.copy(showPinPrompt = false, pendingCategoryId = null, pinError = null) }
    fun clearPinInput() { _pinState.value = null }
    /**
     * A category with no entry reads as 0, so it counts as locked; otherwise it is unlocked only
     * while its expiry lies strictly after now.
     */
    private fun isCategoryUnlocked(categoryId: String): Boolean = (unlockedUntil[categoryId] ?: 0L) > System.currentTimeMillis()

    private fun selectCategory(categoryId: String) {
        val state = uiState.value
        // An id that is not in the list selects category index 0.
        val index = state.allCategories.indexOfFirst { it.id == categoryId }.let { if (it < 0) 0 else it }
        _uiState.value = _uiState.value.copy(navigationMode = 1, currentCategoryId = categoryId, selectedChannelIndex = 0, selectedCategoryIndex = index)
        maybeScheduleEpg(); scheduleAutoPlay()
    }

    /**
     * Returns null outside channel mode, or when the index falls outside the current category's
     * list.
     */
    fun getCurrentChannel(): LiveChannelContent? { val state = uiState.value; return if (state.navigationMode == 1) state.allChannelsCache[state.currentCategoryId]?.elementAtOrNull(state.selectedChannelIndex) else null }
    fun getCurrentCategory(): HeaderState? { val state = uiState.value; return if (state.navigationMode == 2) state.allCategories.elementAtOrNull(state.selectedCategoryIndex) else null }
    fun nextChannel() { moveChannel(+1) }
    fun previousChannel() { moveChannel(-1) }

    /**
     * The move is ignored, and its delta is not counted, unless preload is done and the current
     * channel sits in the current category's list.
     */
    private fun moveChannel(delta: Int) {
        val state = uiState.value
        if (!state.isPreloadComplete) return
        val categoryId = state.currentCategoryId ?: return
        val channels = state.allChannelsCache[categoryId] ?: return
        if (channels.isEmpty()) return
        val index = channels.indexOfFirst { channel -> channel.streamId == state.currentChannel?.streamId }
        if (index < 0) return
        // Deltas add up across calls until the debounce fires: three quick nextChannel calls give
        // +3, so one switch goes from index 2 to 5, clamped to the list.
        pendingChannelDelta += delta
        channelSwitchJob?.cancel()
        channelSwitchJob = viewModelScope.launch {
            delay(autoPlayDelay)
            val current = uiState.value
            val list = current.allChannelsCache[current.currentCategoryId].orEmpty()
            // Index, list and channel are read again after the delay, because the category or
            // channel may have changed meanwhile.
            val from = list.indexOfFirst { item -> item.streamId == current.currentChannel?.streamId }
            val steps = pendingChannelDelta
            // The counter is reset before the presence check, so the steps are dropped if the
            // current channel has left the list.
            pendingChannelDelta = 0
            if (from < 0) return@launch
            val newIndex = (from + steps).coerceIn(0, list.size - 1)
            val newChannel = list[newIndex]
            _uiState.value = _uiState.value.copy(currentChannel = newChannel, selectedChannelIndex = newIndex)
            scheduleAutoPlay()
        }
    }

    override fun onCleared() { super.onCleared(); epgRefreshJob?.cancel(); autoPlayJob?.cancel(); prefetchJob?.cancel(); retryJob?.cancel(); channelSwitchJob?.cancel() }

    fun stopPlayback() { epgRefreshJob?.cancel(); autoPlayJob?.cancel(); prefetchJob?.cancel(); retryJob?.cancel(); _uiState.value = _uiState.value.copy(isVisible = false, autoHideEnabled = true) }

    /**
     * Always cancels the running refresh, and starts a new one only while the panel is visible
     * with auto-hide on.
     */
    fun maybeScheduleEpg() { epgRefreshJob?.cancel(); if (uiState.value.isVisible && uiState.value.autoHideEnabled) scheduleEpgRefresh() }
    /**
     * After two minutes it reloads through loadStreamInfo, which does not check the cache, so a
     * fresh fetch happens even for a cached stream.
     */
    private fun scheduleEpgRefresh() { epgRefreshJob = viewModelScope.launch { delay(epgCacheTtlMillis); val currentChannel = uiState.value.currentChannel; if (uiState.value.isVisible && uiState.value.autoHideEnabled && currentChannel != null) loadStreamInfo(currentChannel.streamId, true) } }
    /**
     * A cache entry younger than two minutes is shown at once, and the neighbours are prefetched.
     * Otherwise loading is flagged, and after 350 ms the load goes ahead only if the same channel
     * is still shown in mode 1. ensureStreamInfo adds another 300 ms on top.
     */
    private fun scheduleAutoPlay() { autoPlayJob?.cancel(); val state = uiState.value; if (!state.isVisible || state.navigationMode != 1) return; val channel = getCurrentChannel() ?: return; val streamId = channel.streamId; val cached = epgCache[streamId]; if (cached != null && System.currentTimeMillis() - cached.timestamp <= epgCacheTtlMillis) { _uiState.value = state.copy(currentProgram = cached.currentProgram, upcomingPrograms = cached.upcomingPrograms, isEpgLoading = false); schedulePrefetch(streamId); return }; _uiState.value = state.copy(isEpgLoading = true); autoPlayJob = viewModelScope.launch { delay(autoPlayDelay); if (!uiState.value.isVisible || uiState.value.navigationMode != 1) return@launch; val after = getCurrentChannel(); if (after == null || after.streamId != streamId) return@launch; ensureStreamInfo(streamId, applyToUi = true) } }
    // Loads programme info for the channels next to the current one in the background
    private fun schedulePrefetch(currentStreamId: Int) { retryJob?.cancel(); retryJob = viewModelScope.launch { delay(longTimeout); val state = uiState.value; val channels = state.allChannelsCache[state.currentCategoryId].orEmpty(); val index = channels.indexOfFirst { it.streamId == currentStreamId }; if (index < 0) return@launch; for (neighbor in listOfNotNull(channels.getOrNull(index + 1), channels.getOrNull(index - 1))) ensureStreamInfo(neighbor.streamId, applyToUi = false) } }
    private suspend fun ensureStreamInfo(streamId: Int, applyToUi: Boolean) {
        val cached = epgCache[streamId]
        if (cached != null && System.currentTimeMillis() - cached.timestamp <= epgCacheTtlMillis) {
            // Cached data reaches the UI only if the stream is still the shown channel, the panel
            // is visible and mode is 1.
            if (applyToUi) { val currentStreamId = getCurrentChannel()?.streamId; if (currentStreamId == streamId && uiState.value.isVisible && uiState.value.navigationMode == 1) _uiState.value = _uiState.value.copy(currentProgram = cached.currentProgram, upcomingPrograms = cached.upcomingPrograms, isEpgLoading = false) }
            return
        }
        // UI loads run through prefetchJob after 300 ms, so a newer request cancels an older
        // pending one; background loads fetch at once.
        if (applyToUi) { prefetchJob?.cancel(); prefetchJob = viewModelScope.launch { delay(shortTimeout); loadStreamInfo(streamId, applyToUi = true) }; return }
        loadStreamInfo(streamId, applyToUi = false)
    }
    private suspend fun loadStreamInfo(streamId: Int, applyToUi: Boolean) {
        // viewModelScope runs on the main thread, so these set checks do not race; a caller turned
        // away here gets no UI update from the load already running.
        if (inFlightEpg.contains(streamId)) return
        inFlightEpg.add(streamId)
        try {
            // Waits for the first Success or Error emission; any other Result from the flow is
            // skipped, not returned. The panel's short EPG holds what is on air and what follows.
            when (val epgResult = xtreamContentRepository.getShortEpg(streamId, 10).first { result -> result is Result.Success || result is Result.Error }) {
                is Result.Success -> {
                    @Suppress("UNCHECKED_CAST")
                    val allPrograms = (epgResult.data as List<EpgProgram>).sortedBy { it.startTimestamp }
                    // The programme flagged nowPlaying is taken as current; without one, the
                    // earliest start is used.
                    val current = allPrograms.firstOrNull { it.nowPlaying == 1 } ?: allPrograms.firstOrNull()
                    // Upcoming leaves out every entry starting when current does. With starts 100,
                    // 200, 300, 400, 500 and 100 current, it is 200, 300, 400.
                    val upcoming = allPrograms.filter { it.startTimestamp != current?.startTimestamp }.take(3)
                    epgCache[streamId] = ProgramCacheEntry(current, upcoming, System.currentTimeMillis())
                    if (applyToUi) { val currentStreamId = getCurrentChannel()?.streamId; if (currentStreamId == streamId && uiState.value.isVisible && uiState.value.navigationMode == 1) _uiState.value = _uiState.value.copy(currentProgram = current, upcomingPrograms = upcoming, isEpgLoading = false) }
                }
                is Result.Error -> {
                    // An error is cached as empty, so the stream is not requested again until the
                    // two minutes pass or the timed refresh runs.
                    epgCache[streamId] = ProgramCacheEntry(null, emptyList(), System.currentTimeMillis())
                    if (applyToUi) { val currentStreamId = getCurrentChannel()?.streamId; if (currentStreamId == streamId && uiState.value.isVisible && uiState.value.navigationMode == 1) _uiState.value = _uiState.value.copy(currentProgram = null, upcomingPrograms = emptyList(), isEpgLoading = false) }
                }
                else -> {}
            }
        } finally { inFlightEpg.remove(streamId) }
    }

    private fun playChannel(channel: LiveChannelContent, forcedCategoryId: String?) {
        val state = uiState.value
        val isFavorite = favoriteIds.contains(channel.streamId)
        // A forced id wins. Otherwise a favourite stays in the favourites group while that group
        // is open, and any other channel goes to its own category.
        val categoryId = forcedCategoryId ?: if (state.currentCategoryId == FAVORITES_GROUP_ID && isFavorite) FAVORITES_GROUP_ID else channel.categoryId
        // Before preload the lists are not built, so only the channel and category are stored,
        // without indices.
        if (!state.isPreloadComplete) { _uiState.value = state.copy(currentChannel = channel, currentCategoryId = categoryId); return }
        val channelList = state.allChannelsCache[categoryId].orEmpty()
        // A channel or category that is not found falls back to index 0.
        val indexInCategory = channelList.indexOfFirst { item -> item.streamId == channel.streamId }.let { if (it < 0) 0 else it }
        val categoryIndex = state.allCategories.indexOfFirst { category -> category.id == categoryId }.let { if (it < 0) 0 else it }
        _uiState.value = state.copy(currentChannel = channel, currentCategoryId = categoryId, selectedChannelIndex = indexInCategory, selectedCategoryIndex = categoryIndex)
        if (state.isVisible) scheduleAutoPlay()
    }

    // Favorites group always comes first; its channel list is built from the favorite ids
    private fun buildCategoryGroups(categories: List<HeaderState>, allChannels: List<LiveChannelContent>, favoriteIds: Set<Int>): CategoryGroups {
        val favoritesCategory = HeaderState(FAVORITES_GROUP_ID, "Favoritos", 0)
        // Any incoming category that already uses the favourites id is dropped, so the group
        // appears only once.
        val orderedCategories = buildList { add(favoritesCategory); addAll(categories.filter { it.id != FAVORITES_GROUP_ID }) }
        val channelsByCategory = allChannels.groupBy { it.categoryId }.toMutableMap()
        // Favourite channels keep the order of the full channel list, not the order of the id set.
        channelsByCategory[FAVORITES_GROUP_ID] = allChannels.filter { favoriteIds.contains(it.streamId) }
        return CategoryGroups(orderedCategories, channelsByCategory)
    }

    /**
     * Returns nothing while parental controls are off. The favourites group is never locked; a
     * category is locked when listed in blockedIds or, with auto-block on, when its name matches
     * the adult test.
     */
    private fun computeBlockedCategoryIds(categories: List<HeaderState>, parentalEnabled: Boolean, autoBlockAdult: Boolean, blockedIds: Set<String>): Set<String> { if (!parentalEnabled) return emptySet(); return categories.asSequence().filterNot { it.id == FAVORITES_GROUP_ID }.filter { category -> blockedIds.contains(category.id) || (autoBlockAdult && isAdultName(category.name)) }.map { it.id }.toSet() }
    /**
     * Substring test on the trimmed, lower-cased name; null or blank names give false. Since the
     * name is trimmed first, "18 " matches only inside a name, such as "canal 18 noite".
     */
    private fun isAdultName(name: String?): Boolean { val value = name?.trim()?.lowercase() ?: ""; if (value.isEmpty()) return false; return value.contains("adult") || value.contains("xxx") || value.contains("18+") || value.contains("18 ") || value.contains("porno") || value.contains("porn") }

    companion object {
        private const val TAG = "OsdViewModel"
        /**
         * Used both as the favourites category id and as its key in the channel map.
         */
        private const val FAVORITES_GROUP_ID = "FAVORITOS"
    }
}

/**
 * The account's user key ("username@macAddress@serverUrl"), the key its favourites are kept under.
 */
private val Account.userKey: String get() = AccountRepository.favoritesUserKey(this).orEmpty()
