/*
 * Runs the live TV screen: it loads categories and channels from the content repository, filters
 * the shown channel list by the chosen category, favourites, catch-up archive, kids mode and
 * parental locks, and loads each chosen channel's guide or archived programmes. All screen data
 * lives in one MutableStateFlow that is replaced through copy on every change, while the private
 * channels field keeps the full unfiltered list that every filter starts from. Loads run as
 * independent coroutines in viewModelScope, and request counters let a newer tune or URL request
 * make older results be dropped. A category chosen before channels arrive is stored first and
 * filtered when the channel result comes in.
 */
package com.torbevio.cbplayer.feature.livetv

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.AccountRepository
import app.core.AccountRepository2
import app.core.AccountsStore
import app.core.AdultContentFilter
import app.core.CachedEpg2
import app.core.LiveTvCollector as CategoryCollector
import app.core.EpgProgram
import app.core.FavoriteEntry
import app.core.FavoritesRepository2
import coil.ImageLoader
import app.core.LiveCategory
import app.core.LiveChannelContent
import app.core.LiveTvUiState
import app.core.NativeApiBridge
import app.core.PlayerSettingsStore
import app.core.Result
import app.core.XtreamChannel
import app.core.XtreamContentRepository
import app.core.copy
import com.cbplayer.wrplay.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.Normalizer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Built by Hilt with the application context, repositories, stores and an image loader; the loader
 * is only exposed to the UI here, and playerSettingsStore is also read by other classes of the
 * module.
 */
@HiltViewModel
class LiveTVViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val contentRepository: XtreamContentRepository,
    private val brandingRepository: AccountRepository2,
    private val liveFavoritesRepository: FavoritesRepository2,
    private val accountsStore: AccountsStore,
    internal val playerSettingsStore: PlayerSettingsStore,
    val panelImageLoader: ImageLoader
) : ViewModel() {

    /**
     * Parental PIN checked by unlockCategory; it keeps this built-in value until a non-empty PIN
     * is read from the player settings, either at start or on any later settings emission.
     */
    private var correctPin: String = "1111"

    /**
     * The arguments follow LiveTvUiState's constructor order by position, so a change to that
     * constructor means editing this list; the state starts with empty lists and sets and nothing
     * selected.
     */
    private val _uiState = MutableStateFlow(
        LiveTvUiState(
            null, null, emptyList<LiveCategory>(), emptyList<LiveChannelContent>(), null, null, emptyList<EpgProgram>(), emptySet<Int>(), false, false, false,
            null, null, null, false, false, "", emptyList<LiveChannelContent>(), false, false, emptySet<String>(), null, true, true, false,
            emptySet<String>(), emptySet<String>(), false, null, null, false, emptySet<String>()
        )
    )
    val uiState: StateFlow<LiveTvUiState> = _uiState.asStateFlow()

    /** The writable state, for the category collector. */
    internal val uiStateFlow: MutableStateFlow<LiveTvUiState> get() = _uiState

    private val _securityBlocked = MutableStateFlow(false)
    val securityBlocked: StateFlow<Boolean> = _securityBlocked

    /**
     * Full channel list of the last successful load. An empty list is read as not loaded yet,
     * which makes applyCategoryFilter do nothing.
     */
    private var channels = emptyList<LiveChannelContent>()
    /**
     * Key that scopes favourites per account; observeAccount replaces it on each account emission,
     * falling back to this same literal when the account yields no key.
     */
    private var userKey: String = "temp_user_key"

    /**
     * Unlock expiry per category id, in epoch milliseconds; entries are never removed, they simply
     * stop counting once the time has passed.
     */
    private val categoryUnlockUntil = mutableMapOf<String, Long>()

    private var tuneJob: Job? = null
    /**
     * Raised by every tune, normal or catch-up; a guide load compares its own id with this value
     * and drops its result when a newer tune has started.
     */
    private var tuneRequestId: Long = 0L

    /**
     * Guide cache keyed by stream id. With a 120 000 ms lifetime, an entry cached at time t is
     * still used at t + 120 000 and reloaded at t + 120 001.
     */
    private val streamCache = mutableMapOf<Int, CachedEpg2>()
    private val cacheTtlMs = 120_000L

    /**
     * Same stale-result guard as tuneRequestId, for stream address lookups.
     */
    private var streamUrlRequestId: Long = 0L
    /**
     * Category shown before catch-up mode was entered; restoreCategorySelection goes back to it.
     */
    private var rememberedCategoryId: String? = null

    /**
     * Holds the favourites observation so that an account change can cancel it and start it again
     * with the new user key.
     */
    private var categoryJob: Job? = null
    private var searchJob: Job? = null

    private var streamUrlJob: Job? = null

    /**
     * Every load is launched without waiting for the others, so results may arrive in any order;
     * the state handlers below are written to cope with that.
     */
    init {
        viewModelScope.launch { loadParentalPin() }

        loadBranding()
        loadPrograms()

        loadFavoriteStreams()
        loadEpg()

        viewModelScope.launch { runSecurityChecks() }
    }

    private suspend fun loadCategories() {
        // Collection suspends for as long as the flow emits; each emission goes to the collector
        // built around this view model, which writes through uiStateFlow.
        contentRepository.getLiveCategoriesFlow().collect(CategoryCollector(this))
    }

    private suspend fun loadChannels() {
        // Every emission, including loading and error results, goes through onChannelsResult.
        contentRepository.getLiveChannelsFlow().collect { result -> onChannelsResult(result) }
    }

    private fun loadBranding() {
        viewModelScope.launch { applyBranding() }
    }

    private fun loadPrograms() {
        // Both loading flags are raised before the two loads start.
        _uiState.value = _uiState.value.copy(isLoadingCategories = true, isLoadingChannels = true)
        // Categories and channels load in parallel, so the channel result may be handled while the
        // category list is still empty.
        viewModelScope.launch { loadCategories() }
        viewModelScope.launch { loadChannels() }
    }

    private fun loadEpg() {
        viewModelScope.launch { observeSettings() }
    }

    private fun loadFavoriteStreams() {
        viewModelScope.launch { observeAccount() }
    }

    fun reloadChannels() {
        // The list is emptied and loadPrograms reports loading until the programs load again.
        channels = emptyList()

        loadPrograms()

    }

    fun selectCategory(categoryId: String) {
        val current = _uiState.value

        // The category opens at once when parental controls are off, when it is the favourites
        // pseudo-category, when it is not locked, or while its unlock has not expired; otherwise
        // the PIN prompt is shown.
        if (!current.parentalControlsEnabled || categoryId == LIVE_TV_FAVORITES_CATEGORY_ID || !current.lockedCategoryIds.contains(categoryId) || isCategoryUnlocked(categoryId)) {
            applyCategory(categoryId)
            return
        }

        // pendingCategoryId is what unlockCategory opens once the PIN matches.
        _uiState.value = _uiState.value.copy(
            showPinPrompt = true,
            pendingCategoryId = categoryId,
            pinError = null
        )
    }

    internal fun applyCategory(categoryId: String) {
        // The selected channel is cleared before filtering, so the guide of the old category's
        // channel is not kept.
        _uiState.value = _uiState.value.copy(selectedCategoryId = categoryId, selectedChannel = null)
        applyCategoryFilter(categoryId)
    }

    private fun applyCategoryFilter(categoryId: String) {
        // Before channels arrive, nothing is filtered. selectedCategoryId is already stored by
        // then, so the filter can be applied once the list loads. The loading flag is the
        // channel load's: loadPrograms raises it, its result (or its error) lowers it.
        if (channels.isEmpty()) return

        // The favourites pseudo-category matches channels by stream id against the favourite set;
        // any other category matches by categoryId.
        val filtered = if (categoryId == LIVE_TV_FAVORITES_CATEGORY_ID) {
            val favorites = _uiState.value.favoriteStreamIds
            channels.filter { channel -> favorites.contains(channel.streamId) }
        } else {
            channels.filter { channel -> channel.categoryId == categoryId }
        }

        // In catch-up mode a channel needs both archive values above zero: tvArchive 1 with a
        // duration of 0 is dropped.
        val archived = if (_uiState.value.isCatchupMode) {
            filtered.filter { channel ->
                channel.tvArchiveDuration > 0 && channel.tvArchive > 0
            }
        } else {
            filtered
        }
        // As in LiveTVEventCollector: in kids mode only the allowed categories'
        // channels (an empty allowed set filters nothing), and no channel of a locked category
        // while locked categories are hidden.
        val state = _uiState.value
        // Example: with kids mode on and allowed ids {"5"}, a channel of category "7" is dropped;
        // with the allowed set empty, none is dropped by this test.
        val finalList = archived.filter { channel ->
            (!state.kidsModeEnabled || state.kidsAllowedCategoryIds.isEmpty() || state.kidsAllowedCategoryIds.contains(channel.categoryId)) &&
                (!state.hideLockedCategories || !state.lockedCategoryIds.contains(channel.categoryId))
        }

        _uiState.value = _uiState.value.copy(
            epgPrograms = emptyList<EpgProgram>(),
            channels = finalList,
            selectedChannel = null,
            isLoadingChannels = false
        )
    }

    internal fun isAdultCategoryName(name: String): Boolean {
        return AdultContentFilter.isAdult(name)
    }

    private fun isCategoryUnlocked(categoryId: String): Boolean {
        // A missing entry counts as 0 and is never unlocked; an unlock holds only while its expiry
        // is still ahead of the current time.
        return (categoryUnlockUntil[categoryId] ?: 0L) > System.currentTimeMillis()
    }

    // Ids of the categories hidden by parental controls.
    internal fun blockedCategoryIds(
        categories: List<LiveCategory>,
        parentalControlsEnabled: Boolean,
        autoBlockAdultCategories: Boolean,
        blockedIds: Set<String>
    ): Set<String> {
        if (!parentalControlsEnabled) {
            return emptySet()
        }
        // Only categories in the given list can come out, so a blocked id with no matching
        // category is left out. Example: blocked {"3"} and adult blocking on, with category "9"
        // named as adult, gives {"3", "9"}; the favourites pseudo-category is never locked.
        return categories.asSequence()
            .filter { it.id != LIVE_TV_FAVORITES_CATEGORY_ID }
            .filter { blockedIds.contains(it.id) || (autoBlockAdultCategories && isAdultCategoryName(it.name)) }
            .map { it.id }.toSet()
    }

    fun unlockCategory(pin: String) {
        // Without a pending category (no prompt open) the call does nothing.
        val categoryId = _uiState.value.pendingCategoryId ?: return
        if (pin != correctPin) {
            // A wrong PIN keeps the prompt open and the pending category, showing the error text.
            _uiState.value = _uiState.value.copy(pinError = "PIN incorreto")
            return
        }

        // 15 * 60 * 1000 = 900 000 ms, so the category stays open for fifteen minutes from now;
        // each category is unlocked on its own.
        categoryUnlockUntil[categoryId] = System.currentTimeMillis() + (15 * 60 * 1000)
        _uiState.value = _uiState.value.copy(showPinPrompt = false, pendingCategoryId = null, pinError = null)
        // applyCategory skips the lock test of selectCategory, which this unlock has just
        // satisfied.
        applyCategory(categoryId)
    }

    fun dismissPinDialog() {
        _uiState.value = _uiState.value.copy(showPinPrompt = false, pendingCategoryId = null, pinError = null)
    }

    // Picks the first category of archiveCategoryIds that is not locked by a PIN.
    fun selectFirstAvailableCategory() {
        val categories = _uiState.value.categories
        // Without any archive category, nothing changes and the remembered category is kept.
        if (_uiState.value.catchupCategoryIds.isEmpty()) return
        // The current category is remembered even when no category qualifies below, in which case
        // the call returns with the rest of the state unchanged.
        rememberedCategoryId = _uiState.value.selectedCategoryId
        // The choice follows the order of the categories list, not the order of the catch-up id
        // set.
        val validCategory = categories.firstOrNull { category ->
            _uiState.value.catchupCategoryIds.contains(category.id) &&
                    (!_uiState.value.lockedCategoryIds.contains(category.id) ||
                            isCategoryUnlocked(category.id))
        } ?: return
        // isCatchupMode is set before the filter runs, so applyCategoryFilter keeps only channels
        // with an archive.
        _uiState.value = _uiState.value.copy(
            selectedCategoryId = validCategory.id,
            selectedChannel = null,
            epgPrograms = emptyList<EpgProgram>(),
            isSearchMode = false,
            searchQuery = "",
            searchResults = emptyList<LiveChannelContent>(),
            isCatchupMode = true,
            selectedCatchupDay = null
        )
        applyCategoryFilter(validCategory.id)
    }

    fun updateSearchQuery(query: String) {
        // The previous search job is cancelled before the query changes, so a search launched for
        // an older query that has not yet run cannot overwrite the results.
        searchJob?.cancel()
        _uiState.value = _uiState.value.copy(searchQuery = query)
        // The threshold counts the raw text: "ab" clears the results, "abc" searches.
        if (query.length >= 3) {
            searchChannels(query)
        } else {
            _uiState.value = _uiState.value.copy(searchResults = emptyList<LiveChannelContent>(), isSearching = false)
        }
    }

    private fun searchChannels(query: String) {
        searchJob = viewModelScope.launch { runSearch(query) }
    }

    fun clearFilters() {
        _uiState.value = _uiState.value.copy(
            isSearchMode = true,
            searchQuery = "",
            searchResults = emptyList<LiveChannelContent>()
        )
    }

    fun selectChannel(channel: LiveChannelContent) {
        // The chosen guide day belongs to the channel it was chosen on.
        _uiState.value = _uiState.value.copy(selectedChannel = channel, selectedCatchupDay = null)
        // Catch-up mode lists archived programmes at once; otherwise the guide is loaded, from
        // cache when fresh.
        if (_uiState.value.isCatchupMode) {
            tuneChannelDelayed(channel)
        } else {
            tuneToStream(channel.streamId)
        }
    }

    fun closeChannelDetails() {
        _uiState.value = _uiState.value.copy(selectedChannel = null, epgPrograms = emptyList<EpgProgram>())
    }

    fun resolveStreamUrl(channel: LiveChannelContent, onStreamUrlReady: ((String, Any) -> Unit)) {
        // The id is raised before the old job is cancelled, so a lookup that is already past its
        // network call still finds itself stale and delivers nothing.
        val requestId = ++streamUrlRequestId
        streamUrlJob?.cancel()
        streamUrlJob = viewModelScope.launch { resolveLiveUrl(channel, requestId, onStreamUrlReady) }
    }

    fun selectEpgDay(day: String) {
        // Days without any programme in the list are ignored, and the selection keeps its
        // previous value.
        if (catchupDays().contains(day)) {
            _uiState.value = _uiState.value.copy(selectedCatchupDay = day)
        }
    }

    fun playProgram(program: EpgProgram, onReady: (Any) -> Unit) {
        // A second request while a programme is starting is ignored.
        if (_uiState.value.isStartingPlayback) return

        // A programme can only be played from a selected channel.
        val channel = _uiState.value.selectedChannel ?: return

        viewModelScope.launch { startProgram(channel, program, onReady) }
    }

    private fun tuneToStream(streamId: Int) {
        val requestId = ++tuneRequestId
        tuneJob?.cancel()

        val cached = streamCache[streamId]
        // Fresh means at most cacheTtlMs old; an expired entry stays in the map and is overwritten
        // by the next load.
        val freshCache = cached != null && (System.currentTimeMillis() - cached.cachedAtMs) <= cacheTtlMs

        if (freshCache) {
            val currentSelected = _uiState.value.selectedChannel
            // Cached programmes are only written while that stream is still the selected channel;
            // a cache hit launches no job, and the previous tune job is already cancelled.
            if (currentSelected?.streamId == streamId) {
                _uiState.value =
                    _uiState.value.copy(epgPrograms = cached.programs, isLoadingEpg = false)
            }
            return
        }

        tuneJob = viewModelScope.launch { loadEpg(requestId, streamId) }
    }

    private fun tuneChannelDelayed(channel: LiveChannelContent) {
        val requestId = ++tuneRequestId
        tuneJob?.cancel()
        tuneJob = viewModelScope.launch { loadCatchup(channel, requestId) }
    }

    private fun restartCategoryJob() {
        categoryJob?.cancel()
        categoryJob = viewModelScope.launch { observeFavorites() }
    }

    fun restoreCategorySelection() {
        tuneJob?.cancel()

        // The target is the remembered category, or else the first category that is not
        // favourites.
        val target = rememberedCategoryId ?: _uiState.value.categories
            .firstOrNull { category -> category.id != LIVE_TV_FAVORITES_CATEGORY_ID }?.id

        // When the target is not in the current list, the first non-favourites category is used;
        // with only favourites or no categories at all, the result is null and no filter runs.
        val selected =
            _uiState.value.categories.firstOrNull { category -> category.id == target }?.id
                ?: _uiState.value.categories.firstOrNull { category -> category.id != LIVE_TV_FAVORITES_CATEGORY_ID }?.id

        // Leaves catch-up and search mode and clears the guide together with the selection.
        _uiState.value =
            _uiState.value.copy(
                selectedCategoryId = selected,
                selectedChannel = null,
                epgPrograms = emptyList<EpgProgram>(),
                isLoadingEpg = false,
                isSearchMode = false,
                searchQuery = "",
                searchResults = emptyList<LiveChannelContent>(),
                isCatchupMode = false,
                selectedCatchupDay = null
            )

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
            searchResults = emptyList<LiveChannelContent>()
        )
    }

    fun openChannelInfo(channel: LiveChannelContent) {
        // Toggles the channel's favourite membership; favoriteStreamIds in the state changes only
        // when observeFavorites receives the repository's new entries.
        viewModelScope.launch { toggleFavorite(channel) }
    }

    // region — Loading jobs

    /** The parental PIN of the player settings unlocks the locked categories. */
    private suspend fun loadParentalPin() {
        val pin = playerSettingsStore.loadSettings().parentalPin
        // An empty saved PIN leaves the current one in place.
        if (pin.isNotEmpty()) correctPin = pin
    }

    /** Repeats the security check every 35 seconds and flags the screen as blocked on failure. */
    private suspend fun runSecurityChecks() {
        while (true) {
            // The delay comes before the first check; the flag is only ever set here.
            delay(35_000L)
            // A failed check sets the block; nothing in this class sets it back to false.
            if (!NativeApiBridge.performSecurityCheck()) {
                _securityBlocked.value = true
            }
        }
    }

    /** Logo and background of the panel branding. */
    private suspend fun applyBranding() {
        try {
            val branding = brandingRepository.fetchBranding()
            // On any non-cancellation error the state keeps its logo and background values.
            _uiState.value = _uiState.value.copy(logoUrl = branding.logoUrlCopy, backgroundUrl = branding.backgroundUrlCopy)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops when the scope is cancelled.
            throw e
        } catch (e: Exception) { e.message }
    }

    /** Channel results: the list is kept as screen channels and the chosen category is applied again. */
    private fun onChannelsResult(result: Result<List<XtreamChannel>>) {
        when (result) {
            is Result.Success -> {
                // Category names come from the categories in the state at this moment; when there
                // is no match, null is passed as the name.
                val names = _uiState.value.categories.associate { it.id to it.name }
                channels = result.data.map { LiveChannelContent.fromChannel(it, names[it.categoryId]) }
                // Categories holding at least one channel with an archive offer catch-up.
                val archive = channels.filter { it.tvArchive > 0 && it.tvArchiveDuration > 0 }
                    .mapNotNull { it.categoryId }.toSet()
                // The loading flag is lowered here, and again by applyCategoryFilter when it runs.
                _uiState.value = _uiState.value.copy(catchupCategoryIds = archive, isLoadingChannels = false)
                val selected = _uiState.value.selectedCategoryId
                // A category chosen before the channels arrived is filtered now.
                if (selected != null) applyCategoryFilter(selected)
            }
            is Result.Error -> _uiState.value = _uiState.value.copy(
                isLoadingChannels = false,
                errorMessage = result.message ?: context.getString(R.string.dashboard_error_load_channels, "")
            )
            else -> Unit
        }
    }

    /** Parental and kids settings of the player, applied to the categories already loaded. */
    private suspend fun observeSettings() {
        playerSettingsStore.settings.collect { settings ->
            if (settings.parentalPin.isNotEmpty()) correctPin = settings.parentalPin
            // The blocked ids are kept as given, and the locked set is worked out from them and
            // the categories already in the state at this emission.
            val blockedIds = settings.blockedLiveCategoryIdsList.toSet()
            val current = _uiState.value
            // Kids allowed ids are cleared while kids mode is off, so switching kids mode back on
            // uses the list saved in the settings.
            _uiState.value = current.copy(
                parentalControlsEnabled = settings.parentalControlsEnabled,
                autoBlockAdultCategories = settings.autoBlockAdultCategories,
                hideLockedCategories = settings.hideLockedCategories,
                blockedCategoryIds = blockedIds,
                lockedCategoryIds = blockedCategoryIds(
                    current.categories, settings.parentalControlsEnabled, settings.autoBlockAdultCategories, blockedIds
                ),
                kidsModeEnabled = settings.kidsModeEnabled,
                kidsAllowedCategoryIds = if (settings.kidsModeEnabled) settings.allowedKidsLiveCategoryIdsList.toSet() else emptySet<String>()
            )
            // Kids or hiding settings read after the channels filter the list shown.
            val next = _uiState.value
            // The four values are compared element by element; only a change in one of them, with
            // channels loaded, filters the list again. A change of PIN alone does not.
            if (listOf(next.kidsModeEnabled, next.kidsAllowedCategoryIds, next.hideLockedCategories, next.lockedCategoryIds) !=
                listOf(current.kidsModeEnabled, current.kidsAllowedCategoryIds, current.hideLockedCategories, current.lockedCategoryIds)
            ) next.selectedCategoryId?.let { if (channels.isNotEmpty()) applyCategoryFilter(it) }
        }
    }

    /** The favourites are kept per account: a change of account reloads them. */
    private suspend fun observeAccount() {
        accountsStore.selectedAccountFlow.collect { account ->
            userKey = AccountRepository.favoritesUserKey(account) ?: "temp_user_key"
            // The observation is restarted so that it reads favourites under the new key.
            restartCategoryJob()
        }
    }

    /** Favourite channels of the account in the current mode; the favourites category follows them. */
    private suspend fun observeFavorites() {
        // The kids flag is read once when the observation starts; the observation is restarted
        // only from observeAccount.
        val kids = playerSettingsStore.loadSettings().kidsModeEnabled
        liveFavoritesRepository.observeFavorites(userKey, kids).collect { entries ->
            _uiState.value = _uiState.value.copy(favoriteStreamIds = entries.map { it.streamId }.toSet())
            // The list is filtered again only while the favourites category is the one shown.
            if (_uiState.value.selectedCategoryId == LIVE_TV_FAVORITES_CATEGORY_ID) applyCategoryFilter(LIVE_TV_FAVORITES_CATEGORY_ID)
        }
    }

    /** Adds the channel to the favourites of the account, or removes it when it is one already. */
    private suspend fun toggleFavorite(channel: LiveChannelContent) {
        // Favourites are read and written under the kids flag of the current state, so kids and
        // normal favourites are kept apart.
        val kids = _uiState.value.kidsModeEnabled
        if (liveFavoritesRepository.isFavorite(channel.streamId, userKey, kids)) {
            liveFavoritesRepository.removeFavorite(channel.streamId, userKey, kids)
        } else {
            liveFavoritesRepository.addFavorite(
                FavoriteEntry(channel.streamId, channel.name, channel.streamIcon, System.currentTimeMillis(), userKey, kids)
            )
        }
    }

    /** Channel names compared without accents or case. */
    private fun normalizeName(value: String): String =
        Normalizer.normalize(value, Normalizer.Form.NFD).replace(Regex("\\p{Mn}+"), "").lowercase(Locale.ROOT).trim()

    /**
     * Channels whose name holds the query, with the filters of the channel list: the kids
     * categories, the archive in catch-up mode and the hidden locked categories.
     */
    private fun runSearch(query: String) {
        // runSearch does not suspend, so isSearching is raised and lowered within this one call.
        _uiState.value = _uiState.value.copy(isSearching = true)
        val state = _uiState.value
        // Example: NFD splits "Açaí TV " into base letters and marks, the marks are removed, and
        // the result is lowercased and trimmed to "acai tv". A query of three spaces trims to an
        // empty string, which every name contains.
        val wanted = normalizeName(query)
        val results = channels.filter { channel ->
            normalizeName(channel.name).contains(wanted) &&
                (!state.kidsModeEnabled || state.kidsAllowedCategoryIds.isEmpty() || state.kidsAllowedCategoryIds.contains(channel.categoryId)) &&
                (!state.isCatchupMode || (channel.tvArchive > 0 && channel.tvArchiveDuration > 0)) &&
                (!state.hideLockedCategories || !state.lockedCategoryIds.contains(channel.categoryId))
        }
        _uiState.value = _uiState.value.copy(searchResults = results, isSearching = false)
    }

    /** Hands on the live address of the channel, unless a newer request came in meanwhile. */
    private suspend fun resolveLiveUrl(channel: LiveChannelContent, requestId: Long, onStreamUrlReady: (String, Any) -> Unit) {
        // Any failure other than cancellation becomes null and is shown as the not-available
        // message.
        val url = try {
            contentRepository.resolveLiveUrl(channel.streamId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) { null }
        // A stale request returns silently, whether it found an address or not.
        if (requestId != streamUrlRequestId) return
        if (url == null) {
            _uiState.value = _uiState.value.copy(errorMessage = context.getString(R.string.channel_not_available_now))
            return
        }
        _uiState.value = _uiState.value.copy(playingChannel = channel, streamUrl = url)
        // The channel name is passed as the second argument.
        onStreamUrlReady(url, channel.name)
    }

    /** Plays an archived programme of the channel through the panel's timeshift address. */
    private suspend fun startProgram(channel: LiveChannelContent, program: EpgProgram, onReady: (Any) -> Unit) {
        _uiState.value = _uiState.value.copy(isStartingPlayback = true)
        try {
            // A null address shows the no-programmes message and starts nothing.
            val url = contentRepository.buildTimeshiftUrl(channel.streamId, program)
            if (url == null) {
                _uiState.value = _uiState.value.copy(errorMessage = context.getString(R.string.catchup_no_programs))
                return
            }
            _uiState.value = _uiState.value.copy(playingChannel = channel, streamUrl = url)
            onReady(url)
        } finally {
            // The flag is reset on every path, including a null address and a thrown error.
            _uiState.value = _uiState.value.copy(isStartingPlayback = false)
        }
    }

    /** Guide of the channel, applied only while this request is the newest and the channel still chosen. */
    private suspend fun loadEpg(requestId: Long, streamId: Int) {
        // Current means this is still the newest tune and the channel is still selected; both are
        // checked after each suspension.
        fun isCurrent() = tuneRequestId == requestId && _uiState.value.selectedChannel?.streamId == streamId
        try {
            // A short wait absorbs fast channel switching.
            delay(250)
            if (!isCurrent()) return
            _uiState.value = _uiState.value.copy(isLoadingEpg = true)
            // Suspends until the first emission that is not Loading.
            val result = contentRepository.getChannelEpgFlow(streamId).first { it !is Result.Loading }
            if (!isCurrent()) return
            if (result is Result.Success) {
                // The programmes are copied into a new list before they are cached.
                val programs = ArrayList<EpgProgram>(result.data)
                streamCache[streamId] = CachedEpg2(programs, System.currentTimeMillis())
                // Above 200 entries the oldest one is dropped.
                if (streamCache.size > 200) {
                    // Example: the 201st entry removes the one with the smallest cachedAtMs, so
                    // the map goes back to 200; at most one entry goes per insert.
                    streamCache.minByOrNull { it.value.cachedAtMs }?.key?.let { streamCache.remove(it) }
                }
                _uiState.value = _uiState.value.copy(epgPrograms = programs, isLoadingEpg = false)
            } else {
                // A non-success result clears the guide without setting an error message.
                _uiState.value = _uiState.value.copy(epgPrograms = emptyList<EpgProgram>(), isLoadingEpg = false)
            }
        } catch (e: CancellationException) {
            // Cancelled by a newer tune: the state is left to it.
        } catch (e: Exception) {
            // On an error the loading flag is lowered only for the current request.
            if (isCurrent()) _uiState.value = _uiState.value.copy(isLoadingEpg = false)
        }
    }

    /** Archived programmes of the channel, newest first, one per id, for the catch-up days. */
    private suspend fun loadCatchup(channel: LiveChannelContent, requestId: Long) {
        // The list is cleared before fetching, with no wait as in loadEpg, so each catch-up tune
        // reloads.
        _uiState.value = _uiState.value.copy(epgPrograms = emptyList<EpgProgram>(), isLoadingEpg = true, selectedCatchupDay = null)
        try {
            val result = contentRepository.getChannelEpgFlow(channel.streamId).first { it !is Result.Loading }
            // A result for an older tune, or for a channel no longer selected, is dropped.
            if (requestId != tuneRequestId || _uiState.value.selectedChannel?.streamId != channel.streamId) return
            if (result is Result.Success) {
                // distinctBy keeps the first entry of each programId in source order, before the
                // newest-first sort.
                val programs = result.data
                    .filter { it.hasArchive == 1 && it.stopTimestamp > it.startTimestamp }
                    .distinctBy { it.programId }
                    .sortedByDescending { it.startTimestamp }
                _uiState.value = _uiState.value.copy(epgPrograms = programs, isLoadingEpg = false)
                // The newest catch-up day is chosen first.
                _uiState.value = _uiState.value.copy(selectedCatchupDay = _uiState.value.visiblePrograms.firstOrNull())
            } else {
                // The error message is null unless the result is an Error.
                _uiState.value = _uiState.value.copy(
                    epgPrograms = emptyList<EpgProgram>(),
                    isLoadingEpg = false,
                    errorMessage = (result as? Result.Error)?.message
                )
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine of a replaced tune ends.
            throw e
        } catch (e: Exception) {
            // An error updates the state only while this request is still the newest tune.
            if (requestId == tuneRequestId) {
                _uiState.value = _uiState.value.copy(
                    epgPrograms = emptyList<EpgProgram>(),
                    isLoadingEpg = false,
                    errorMessage = e.message ?: context.getString(R.string.catchup_no_programs)
                )
            }
        }
    }

    /** Day (yyyy-MM-dd, device time zone) a programme starts on. */
    private fun dayOf(program: EpgProgram): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date(program.startTimestamp * 1000))

    /** Catch-up days of the chosen channel, newest first (see [LiveTvUiState.getVisiblePrograms]). */
    fun catchupDays(): List<String> = _uiState.value.visiblePrograms

    /** The programmes of the chosen catch-up day, or all of them when no day is chosen. */
    fun programsOfSelectedDay(): List<EpgProgram> {
        // Without a chosen day the full catch-up list is returned.
        val day = _uiState.value.selectedCatchupDay ?: return _uiState.value.epgPrograms
        // Days are compared as formatted strings, so a programme belongs to the day it starts on
        // in the device time zone.
        return _uiState.value.epgPrograms.filter { dayOf(it) == day }
    }

    /** CLOSE UP categories are open to kids mode whatever the allowed list holds. */
    internal fun isCloseUpCategoryName(name: String?): Boolean =
        name?.contains("close up", ignoreCase = true) == true

    // endregion

    companion object {
        private const val TAG = "LiveTVViewModel"
        /**
         * Id of the favourites pseudo-category; it is matched against real category ids and left
         * out of locking and of default selections.
         */
        private const val LIVE_TV_FAVORITES_CATEGORY_ID = "FAVORITOS"
    }
}
