package com.torbevio.cbplayer.feature.livetv

import app.core.gg0
import app.core.xj2
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.AccountRepository2
import app.core.AccountsStore
import app.AdultContentFilter
import app.BlockedCategoryFilter
import app.core.CachedEpg2
import app.core.CatchupLoader
import app.CategoryCollector
import app.ChannelCollector
import app.core.ContentLoadLambda
import app.core.EpgProgram
import app.core.FavoritesMigrationCoroutine
import app.core.FavoritesRepository2
import coil.ImageLoader
import app.LiveCategory
import app.core.LiveChannelContent
import app.core.LiveTVTask
import app.core.LiveTvLoadCoroutine
import app.core.LiveTvUiState
import app.PlayProgramCoroutine
import app.core.PlayerSettingsStore
import app.core.SuspendTaskRunner
import app.core.ViewModelActionLambda
import app.XtreamContentRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LiveTVViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val contentRepository: XtreamContentRepository,
    private val brandingRepository: AccountRepository2,
    private val liveFavoritesRepository: FavoritesRepository2,
    private val accountsStore: AccountsStore,
    private val playerSettingsStore: PlayerSettingsStore,
    val panelImageLoader: ImageLoader
) : ViewModel() {

    private var correctPin: String = "1111"

    private val _uiState = MutableStateFlow(
        LiveTvUiState(
            null, null, emptyList(), emptyList(), null, null, emptyList(), emptySet(), false, false, false,
            null, null, null, false, false, "", emptyList(), false, false, emptySet(), null, true, true, false,
            emptySet(), emptySet(), false, null, null, false, emptySet()
        )
    )
    val uiState: StateFlow<LiveTvUiState> = _uiState.asStateFlow()

    private val _securityBlocked = MutableStateFlow(false)
    val securityBlocked: StateFlow<Boolean> = _securityBlocked

    private var channels = emptyList<LiveChannelContent>()
    private var userKey: String = "temp_user_key"

    private val categoryUnlockUntil = mutableMapOf<String, Long>()

    private var tuneJob: Job? = null
    private var tuneRequestId: Long = 0L

    private val streamCache = mutableMapOf<Int, CachedEpg2>()
    private val cacheTtlMs = 120_000L

    private var streamUrlRequestId: Long = 0L
    private var rememberedCategoryId: String? = null

    private var categoryJob: Job? = null
    private var searchJob: Job? = null

    private var streamUrlJob: Job? = null

    init {
        viewModelScope.launch(block = LiveTVTask(this, null, 0))

        loadBranding()
        loadPrograms()

        loadFavoriteStreams()
        loadEpg()

        viewModelScope.launch(block = LiveTVTask(this, null, 1))
    }

    private suspend fun loadCategories() {
        contentRepository.getSeriesCategoriesFlow().collect(CategoryCollector(this))
    }

    private suspend fun loadChannels() {
        contentRepository.getAllMoviesFlow().collect(ChannelCollector(this))
    }

    private fun loadBranding() {
        viewModelScope.launch(block = SuspendTaskRunner(this, null, 22))
    }

    private fun loadPrograms() {
        viewModelScope.launch(block = ViewModelActionLambda(this, null, 9))
    }

    private fun loadEpg() {
        viewModelScope.launch(block = LiveTVTask(this, null, 6))
    }

    private fun loadFavoriteStreams() {
        viewModelScope.launch(block = LiveTVTask(this, null, 5))
    }

    fun reloadChannels() {
        // Emptying the list makes applyCategoryFilter report loading until the programs load
        // again.
        channels = emptyList()

        loadPrograms()

    }

    fun selectCategory(categoryId: String) {
        val current = _uiState.value

        // Any one of these conditions skips the PIN prompt. The favorites category is never
        // prompted, and neither is a category that is not in lockedCategoryIds.
        if (!current.parentalControlsEnabled || categoryId == LIVE_TV_FAVORITES_CATEGORY_ID || !current.lockedCategoryIds.contains(categoryId) || isCategoryUnlocked(categoryId)) {
            applyCategory(categoryId)
            return
        }

        // The category is not applied yet. It waits in pendingCategoryId until unlockCategory gets
        // the right PIN.
        _uiState.value = _uiState.value.copy(
            showPinPrompt = true,
            pendingCategoryId = categoryId,
            pinError = null
        )
    }

    private fun applyCategory(categoryId: String) {
        _uiState.value = _uiState.value.copy(selectedCategoryId = categoryId, selectedChannel = null)
        applyCategoryFilter(categoryId)
    }

    private fun applyCategoryFilter(categoryId: String) {
        // Before channels arrive, only the loading flag is set. selectedCategoryId is already
        // stored by then, so the filter can be applied once the list loads.
        if (channels.isEmpty()) {
            _uiState.value = _uiState.value.copy(isLoadingChannels = true)
            return
        }

        val filtered = if (categoryId == LIVE_TV_FAVORITES_CATEGORY_ID) {
            val favorites = _uiState.value.favoriteStreamIds
            channels.filter { channel -> favorites.contains(channel.streamId) }
        } else {
            channels.filter { channel -> channel.categoryId == categoryId }
        }

        // In this mode a channel is kept only if both tvArchiveDuration and tvArchive are
        // positive.
        val finalList = if (_uiState.value.hideLockedCategories) {
            filtered.filter { channel ->
                channel.tvArchiveDuration > 0 && channel.tvArchive > 0
            }
        } else {
            filtered
        }

        _uiState.value = _uiState.value.copy(
            channelPreview = null,
            channels = finalList,
            selectedChannel = null,
            isLoadingChannels = false
        )
    }

    private fun isAdultCategoryName(name: String): Boolean {
        return AdultContentFilter.isAdult(name)
    }

    private fun isCategoryUnlocked(categoryId: String): Boolean {
        // A category with no entry counts as expiry 0, so it is locked. An unlock lapses once the
        // wall clock passes the stored time.
        return (categoryUnlockUntil[categoryId] ?: 0L) > System.currentTimeMillis()
    }

    // Ids of the categories hidden by parental controls.
    private fun blockedCategoryIds(
        categories: List<LiveCategory>,
        parentalControlsEnabled: Boolean,
        autoBlockAdultCategories: Boolean,
        blockedIds: Set<String>
    ): Set<String> {
        // When parental controls are off, nothing is blocked, whatever blockedIds holds.
        if (!parentalControlsEnabled) {
            return emptySet()
        }
        return xj2.ǀ(
            xj2.ɪ(categories.asSequence(), gg0.A),
            BlockedCategoryFilter(blockedIds, autoBlockAdultCategories, this, 2)
        ).map { it.id }.toSet()
    }

    fun unlockCategory(pin: String) {
        // Without a pending category, a PIN entry is ignored.
        val categoryId = _uiState.value.pendingCategoryId ?: return
        if (pin != correctPin) {
            _uiState.value = _uiState.value.copy(pinError = "PIN incorreto")
            return
        }

        // The unlock lasts 15 * 60 * 1000 = 900000 ms, which is 15 minutes from now. A repeat
        // unlock overwrites the earlier expiry.
        categoryUnlockUntil[categoryId] = System.currentTimeMillis() + (15 * 60 * 1000)
        _uiState.value = _uiState.value.copy(showPinPrompt = false, pendingCategoryId = null, pinError = null)
        applyCategory(categoryId)
    }

    fun dismissPinDialog() {
        _uiState.value = _uiState.value.copy(showPinPrompt = false, pendingCategoryId = null, pinError = null)
    }

    // Picks the first category of archiveCategoryIds that is not locked by a PIN.
    fun selectFirstAvailableCategory() {
        val categories = _uiState.value.categories
        // With no archive categories, nothing changes and the remembered category is left as it
        // was.
        if (_uiState.value.archiveCategoryIds.isEmpty()) return
        // The current category is saved before switching, so restoreCategorySelection can return
        // to it.
        rememberedCategoryId = _uiState.value.selectedCategoryId
        // If every archive category is locked and not unlocked, the call returns without changing
        // the state.
        val validCategory = categories.firstOrNull { category ->
            _uiState.value.archiveCategoryIds.contains(category.id) &&
                    (!_uiState.value.lockedCategoryIds.contains(category.id) ||
                            isCategoryUnlocked(category.id))
        } ?: return
        _uiState.value = _uiState.value.copy(
            selectedCategoryId = validCategory.id,
            selectedChannel = null,
            streamUrl = emptyList(),
            isSearchMode = false,
            searchQuery = "",
            searchResults = emptyList(),
            hideLockedCategories = true,
            selectedCatchupDay = null
        )
        applyCategoryFilter(validCategory.id)
    }

    fun updateSearchQuery(query: String) {
        searchJob?.cancel()
        _uiState.value = _uiState.value.copy(searchQuery = query)
        // Queries shorter than 3 characters clear the results. The previous search job is
        // cancelled first, so an older query cannot overwrite newer results.
        if (query.length >= 3) {
            searchChannels(query)
        } else {
            _uiState.value = _uiState.value.copy(searchResults = emptyList(), isSearching = false)
        }
    }

    private fun searchChannels(query: String) {
        searchJob = viewModelScope.launch(block = SuspendTaskRunner(query, this, null, 23))
    }

    fun clearFilters() {
        _uiState.value = _uiState.value.copy(
            isSearchMode = true,
            searchQuery = "",
            searchResults = emptyList()
        )
    }

    fun selectChannel(channel: LiveChannelContent) {
        _uiState.value = _uiState.value.copy(selectedChannel = channel)
        // In archive mode a selected channel goes through the catchup loader instead of the cached
        // live tune.
        if (_uiState.value.hideLockedCategories) {
            tuneChannelDelayed(channel)
        } else {
            tuneToStream(channel.streamId)
        }
    }

    fun closeChannelDetails() {
        _uiState.value = _uiState.value.copy(detailsChannel = null, detailsPrograms = null)
    }

    fun resolveStreamUrl(channel: LiveChannelContent, onStreamUrlReady: ((String, Any) -> Unit)) {
        // The id is taken before the previous job is cancelled, so each resolve request gets a
        // distinct, increasing id.
        val requestId = ++streamUrlRequestId
        streamUrlJob?.cancel()
        streamUrlJob = viewModelScope.launch(block = ContentLoadLambda(this, channel, requestId, onStreamUrlReady, null, 1))
    }

    fun selectEpgDay(day: String) {
        // Days that are not in catchupCategoryIds are ignored, and the selection keeps its
        // previous value.
        if (_uiState.value.catchupCategoryIds.contains(day)) {
            _uiState.value = _uiState.value.copy(selectedCatchupDay = day)
        }
    }

    fun playProgram(program: EpgProgram, onReady: (Any) -> Unit) {
        // Taps are ignored while a playback start is in progress, and also when no channel is
        // selected.
        if (_uiState.value.isStartingPlayback) return

        val channel = _uiState.value.selectedChannel ?: return

        viewModelScope.launch(block = PlayProgramCoroutine(this, channel, program, onReady, null, 6))
    }

    private fun tuneToStream(streamId: Int) {
        // Each call bumps the counter before cancelling the previous job, so results tagged with
        // an older request id can be told apart from the newest one.
        val requestId = ++tuneRequestId
        tuneJob?.cancel()

        val cached = streamCache[streamId]
        // The cache entry is fresh up to and including the TTL. For example, an entry cached at t
        // stays fresh at t+120000 ms and is stale at t+120001.
        val freshCache = cached != null && (System.currentTimeMillis() - cached.cachedAtMs) <= cacheTtlMs

        if (freshCache) {
            val currentSelected = _uiState.value.selectedChannel
            // Cached data is applied only if the same channel is still selected. Otherwise the
            // call returns without touching the state.
            if (currentSelected?.streamId == streamId) {
                _uiState.value =
                    _uiState.value.copy(streamUrl = cached.programs, isLoadingEpg = false)
            }
            // A fresh cache hit returns here and never starts a load job, even when nothing was
            // applied.
            return
        }

        tuneJob = viewModelScope.launch(block = LiveTvLoadCoroutine(this, requestId, streamId, null))
    }

    private fun tuneChannelDelayed(channel: LiveChannelContent) {
        val requestId = ++tuneRequestId
        tuneJob?.cancel()
        tuneJob = viewModelScope.launch(block = CatchupLoader(this, channel, requestId, null))
    }

    private fun restartCategoryJob() {
        categoryJob?.cancel()
        categoryJob = viewModelScope.launch(block = LiveTVTask(this, null, 7))
    }

    fun restoreCategorySelection() {
        tuneJob?.cancel()

        // The fallback order is the remembered category, then the first category that is not
        // favorites.
        val target = rememberedCategoryId ?: _uiState.value.categories
            .firstOrNull { category -> category.id != LIVE_TV_FAVORITES_CATEGORY_ID }?.id

        // If the target is no longer in the category list, the first category that is not
        // favorites is used instead.
        val selected =
            _uiState.value.categories.firstOrNull { category -> category.id == target }?.id
                ?: _uiState.value.categories.firstOrNull { category -> category.id != LIVE_TV_FAVORITES_CATEGORY_ID }?.id

        _uiState.value =
            _uiState.value.copy(
                selectedCategoryId = selected,
                selectedChannel = null,
                streamUrl = emptyList(),
                isLoadingEpg = false,
                isSearchMode = false,
                searchQuery = "",
                searchResults = emptyList(),
                hideLockedCategories = false,
                selectedCatchupDay = null
            )

        // selected is null when the only category is favorites or there are none at all. In that
        // case the channel list is left as it is.
        if (selected != null) {
            applyCategoryFilter(selected)
        }
    }

    fun clearError() {
        _uiState.value = _uiState.value.copy(errorMessage = null)
    }

    fun clearSearch() {
        searchJob?.cancel()
        _uiState.value = _uiState.value.copy(
            searchQuery = "",
            isSearchMode = false,
            searchResults = emptyList()
        )
    }

    fun openChannelInfo(channel: LiveChannelContent) {
        viewModelScope.launch(block = FavoritesMigrationCoroutine(this, channel, null))
    }

    companion object {
        private const val TAG = "LiveTVViewModel"
        private const val LIVE_TV_FAVORITES_CATEGORY_ID = "FAVORITOS"
    }
}
