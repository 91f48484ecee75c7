/*
 * Runs the series browsing screen, publishing all of its state through one SeriesUiState flow that
 * is always replaced with copy(...). The init block starts collectors for categories, the series
 * list, parental settings, playback history and favourites. Each collector updates private fields
 * and then rebuilds the selected category's first page through seriesOf and loadSeriesCategory.
 * Parental settings decide which categories are locked: selectCategory shows a PIN prompt for
 * them, and verifyPin unlocks one for a time. Search, paging, scroll and focus are further state
 * changes. Metadata for each first page is prefetched into timed caches that
 * getCachedSeriesDetails reads.
 */
package com.torbevio.cbplayer.feature.series

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.AccountRepository
import app.core.AdultContentFilter
import app.core.BrandingRepository
import app.core.CachedSeriesBackdrop
import app.core.CachedSeriesDetails
import coil.ImageLoader
import app.core.PlaybackHistoryStore
import app.core.PlayerSettingsStore
import app.core.SeriesScrollPosition
import app.core.SeriesUiState
import app.core.TmdbRepository
import app.core.TrendingContent
import app.core.TvDto
import app.core.copy
import app.core.XtreamContentRepository
import app.core.XtreamSeries
import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.core.cache.Account
import com.torbevio.cbplayer.core.cache.PlaybackEntry
import com.torbevio.cbplayer.core.cache.PlayerSettingsState
import com.torbevio.cbplayer.core.favorites.FavoriteItem
import com.torbevio.cbplayer.core.favorites.FavoriteType
import com.torbevio.cbplayer.core.favorites.FavoritesHelper
import com.torbevio.cbplayer.core.favorites.FavoritesRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Every collector and action runs in viewModelScope, so all of them stop when the view model is
 * cleared.
 */
@HiltViewModel
class SeriesViewModel @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val xtreamContentRepository: XtreamContentRepository,
    private val tmdbRepository: TmdbRepository,
    private val brandingRepository: BrandingRepository,
    private val favoritesRepository: FavoritesRepository,
    private val accountsStore: AccountRepository,
    private val playerSettingsStore: PlayerSettingsStore,
    private val playbackHistoryStore: PlaybackHistoryStore,
    val panelImageLoader: ImageLoader,
) : ViewModel() {
    /**
     * Holds the latest title search so that a new query, clearSearch or resetSearch can cancel it
     * before it writes its results.
     */
    private var searchJob: Job? = null
    private val uiStateFlow = MutableStateFlow(SeriesUiState())
    val uiState: StateFlow<SeriesUiState> = uiStateFlow.asStateFlow()
    private val securityBlockedState = MutableStateFlow(false)
    val securityBlocked: StateFlow<Boolean> = securityBlockedState
    private val objectCache = LinkedHashMap<Int, Any>()
    /**
     * 60 * 60 * 1000 = 3,600,000 ms, one hour. An entry older than this is stale for isCacheStale
     * and evictExpiredCache.
     */
    private val cacheTtlMillis = 60 * 60 * 1000L
    /**
     * Keyed by seriesId. It holds what tmdbRepository.lookupContent returned, with the time it was
     * stored.
     */
    private val seriesInfoCache = LinkedHashMap<Int, CachedSeriesDetails>()
    /**
     * Keyed by seriesId. It holds only the backdropUrl from tmdbRepository.lookupBackdrop, with
     * the time it was stored.
     */
    private val resumeCache = LinkedHashMap<Int, CachedSeriesBackdrop>()
    /**
     * The full server list. observeSeries replaces it together with seriesByCategory, and
     * clearSeriesCache empties both.
     */
    private var series: List<XtreamSeries> = emptyList()
    private var seriesByCategory: Map<String, List<XtreamSeries>> = emptyMap()
    private var favoriteIds: Set<Int> = emptySet()
    /**
     * The contentIds of started tv entries in history order, possibly with repeats. setSeriesOrder
     * can replace it until the next history emission.
     */
    private var seriesIdOrder: List<Int> = emptyList()
    private var continueWatchingEntries: List<PlaybackEntry> = emptyList()
    /**
     * Maps a category id to the epoch millis until which its PIN unlock holds.
     */
    private val unlockExpiries = LinkedHashMap<String, Long>()
    /**
     * Overwritten with the stored PIN on each settings emission. verifyPin compares against this
     * field.
     */
    private var parentalPin: String = "1111"
    /**
     * The last settings seen. It stays null until the settings flow first emits, and until then
     * loadCategories leaves the blocked ids untouched.
     */
    private var settings: PlayerSettingsState? = null

    init {
        // viewModelScope runs on the main dispatcher, so this collector starts immediately and
        // runs until its first suspension, before the next observers are launched.
        viewModelScope.launch {
            loadCategories()
        }
        observeSecurityStatus()
        loadSeries()
        evictExpiredCache()
        observeParentalSettings()
        observePlaybackHistory()
        observeFavorites()
    }

    private fun evictExpiredCache() {
        val now = System.currentTimeMillis()
        // filterValues builds a new map, so the keys are removed from the original without
        // iterating it while it changes.
        val staleInfoCache = seriesInfoCache.filterValues { now - it.timestamp > cacheTtlMillis }.keys
        staleInfoCache.forEach { seriesInfoCache.remove(it) }
        val staleResumeCache = resumeCache.filterValues { now - it.timestamp > cacheTtlMillis }.keys
        staleResumeCache.forEach { resumeCache.remove(it) }
        val staleObjectCache = objectCache.filterValues { false }.keys
        staleObjectCache.forEach { objectCache.remove(it) }
    }

    /**
     * Returns nothing when parental controls are off. Otherwise it returns the explicitly blocked
     * ids plus, if auto-block is on, every category whose name AdultContentFilter accepts.
     * Example: categories "7" (adult name) and "9", with blockedIds {"9"}: auto-block on gives
     * {"7","9"}, and auto-block off gives {"9"}.
     */
    private fun computeBlockedCategoryIds(
        categories: List<TvDto>,
        parentalControlsEnabled: Boolean,
        autoBlockAdultCategories: Boolean,
        blockedIds: Set<String>,
    ): Set<String> {
        if (!parentalControlsEnabled) return emptySet()
        return categories
            .asSequence()
            .filter { it.categoryId in blockedIds || (autoBlockAdultCategories && isAdultCategoryName(it.name)) }
            .map { it.categoryId }
            .toSet()
    }

    // Normalizes an "S1E2"-style key to "S01E02"
    private fun extractEpisodeCode(resumeKey: String): String? {
        // Takes the first match anywhere in the key, so "x_s3e125" becomes "S03E125"; padStart
        // only pads numbers shorter than two digits. A key with no match gives null.
        val match = Regex("S(\\d+)E(\\d+)", RegexOption.IGNORE_CASE).find(resumeKey) ?: return null
        return "S" + match.groupValues[1].padStart(2, '0') + "E" + match.groupValues[2].padStart(2, '0')
    }

    private fun loadSeriesCategory(categoryId: String) {
        // While the series list is still empty, this only shows loading. When observeSeries
        // receives the list, it calls refreshSelectedCategory, which runs this again.
        if (series.isEmpty()) {
            uiStateFlow.value = uiStateFlow.value.copy(isLoading = true)
            return
        }
        viewModelScope.launch {
            val items = seriesOf(categoryId)
            // Always restarts at the first page: with 45 items the page holds 20, series holds
            // 20 and hasMoreContent is true.
            val page = items.take(PAGE_SIZE)
            uiStateFlow.value = uiStateFlow.value.copy(
                isLoading = false,
                series = page,
                allSeries = items,
                currentPage = 1,
                totalCount = items.size,
                hasMoreContent = page.size < items.size,
            )
            // loadMore does not call this, so only the first page of a category is prefetched.
            prefetchSeriesMetadata(page)
        }
    }

    private fun isAdultCategoryName(name: String): Boolean {
        return AdultContentFilter.isAdultName(name)
    }

    private suspend fun loadCategories() {
        try {
            // Collects for the view model's lifetime. Emissions whose getSuccessData() is null are
            // skipped, and each remaining emission rebuilds the whole category list.
            xtreamContentRepository.getSeriesCategoriesFlow().mapNotNull { it.getSuccessData() }.collect { serverCategories ->
                // The three local categories come first, ahead of the server's (SeriesStateCollector2).
                val categories = listOf(
                    TvDto(CONTINUE_WATCHING_CATEGORY_ID, context.getString(R.string.continue_watching_title)),
                    TvDto(FAVORITES_CATEGORY_ID, context.getString(R.string.favorites_title)),
                    TvDto(RECENTLY_ADDED_CATEGORY_ID, "Recentes Adicionados"),
                ) + serverCategories
                // The locked set follows the categories that arrive, with the settings last seen.
                val blockedIds = settings?.let {
                    computeBlockedCategoryIds(categories, it.parentalControlsEnabled, it.autoBlockAdultCategories, it.blockedSeriesCategoryIdsList.toSet())
                }
                // With no settings seen yet, the blocked and locked ids stay as they were;
                // observeParentalSettings computes them when the settings arrive.
                uiStateFlow.value = if (blockedIds == null) uiStateFlow.value.copy(categories = categories)
                    else uiStateFlow.value.copy(categories = categories, blockedCategoryIds = blockedIds, lockedCategoryIds = blockedIds)
                // Called on every emission, but it returns at once after the first selection.
                selectDefaultCategory(categories)
            }
        } catch (e: Exception) {
            // Any exception from the flow ends the collection for good and leaves an error in the
            // state.
            uiStateFlow.value = uiStateFlow.value.copy(
                isLoading = false,
                error = context.getString(R.string.categories_load_error, e.message ?: ""),
            )
        }
    }

    /**
     * With nothing selected: in kids mode with an allow-list the first allowed category, otherwise
     * the first not locked other than "continue watching" and "favourites".
     */
    private suspend fun selectDefaultCategory(categories: List<TvDto>) {
        // Reads the store directly, because the settings field may still be null on the first
        // emission.
        val settings = playerSettingsStore.loadSettings()
        // Only while nothing is selected, so a reload keeps the user's choice.
        if (uiStateFlow.value.selectedCategory != null) return
        val allowed = if (settings.kidsModeEnabled) settings.allowedKidsSeriesCategoryIdsList.toSet() else emptySet()
        val locked = uiStateFlow.value.lockedCategoryIds
        // Example: kids mode on, allow-list {"12"}, categories [continue, favourites, recent, "5",
        // "12"] picks "12". Kids mode off with "5" locked picks recent. Categories always begin
        // with the three local ones, so first() cannot fail here; with no allowed match it falls
        // back to continue watching.
        val target = (if (settings.kidsModeEnabled && allowed.isNotEmpty()) {
            categories.firstOrNull { it.id in allowed }
        } else {
            categories.firstOrNull { it.id !in locked && it.id != CONTINUE_WATCHING_CATEGORY_ID && it.id != FAVORITES_CATEGORY_ID }
        }) ?: categories.first()
        applyCategorySelection(target.id)
    }

    /**
     * The series of a category: continue watching in the history's order, the favourites, the
     * first 50 series outside adult and locked categories as recently added.
     */
    private fun seriesOf(categoryId: String): List<XtreamSeries> = when (categoryId) {
        CONTINUE_WATCHING_CATEGORY_ID -> {
            // Keeps the first occurrence of each id and drops ids missing from the loaded series.
            // Example: order [7, 3, 7, 9] with 9 not loaded gives [7, 3].
            val byId = series.associateBy { it.seriesId }
            seriesIdOrder.distinct().mapNotNull { byId[it] }
        }
        // In the series list's order, not the order in which favourites were added.
        FAVORITES_CATEGORY_ID -> series.filter { it.seriesId in favoriteIds }
        RECENTLY_ADDED_CATEGORY_ID -> {
            @Suppress("UNCHECKED_CAST")
            val adult = (uiStateFlow.value.categories as List<TvDto>).filter { isAdultCategoryName(it.name) }.map { it.id }.toSet()
            val blocked = adult + (uiStateFlow.value.lockedCategoryIds as Set<String>)
            series.filter { it.categoryId !in blocked }.take(MAX_ITEMS)
        }
        else -> seriesByCategory[categoryId].orEmpty()
    }

    // Strips episode suffixes and a trailing "(year)" so titles can be compared
    private fun normalizeTitle(value: String): String {
        // Example: "Dark (2017) - S02E05" loses " - S02E05", then " (2017)", and becomes "dark".
        val withoutEpisode = Regex("\\s*-\\s*S\\d{1,2}E\\d{1,4}.*$", RegexOption.IGNORE_CASE).replace(value, "")
        return Regex("\\s*\\(\\d{4}\\)\\s*$").replace(withoutEpisode, "").trim().lowercase()
    }

    private fun observeParentalSettings() {
        viewModelScope.launch {
            playerSettingsStore.settings.collect { settings ->
                parentalPin = settings.parentalPin
                // The label is needed because the lambda parameter has the same name as the field.
                this@SeriesViewModel.settings = settings
                // Uses the categories known now; categories that arrive later get it recomputed
                // (loadCategories).
                @Suppress("UNCHECKED_CAST")
                val blockedIds = computeBlockedCategoryIds(
                    uiStateFlow.value.categories as List<TvDto>,
                    settings.parentalControlsEnabled,
                    settings.autoBlockAdultCategories,
                    settings.blockedSeriesCategoryIdsList.toSet(),
                )
                // Read before the update below, so the jump happens only when kids mode turns from
                // off to on, not on every emission.
                val wasKidsMode = uiStateFlow.value.kidsModeEnabled
                val allowed = settings.allowedKidsSeriesCategoryIdsList.toSet()
                // lockedCategoryIds is reset to the full blocked set, so categories that verifyPin
                // removed show as locked again. selectCategory still honours unlockExpiries,
                // though.
                uiStateFlow.value = uiStateFlow.value.copy(parentalControlsEnabled = settings.parentalControlsEnabled, blockedCategoryIds = blockedIds, lockedCategoryIds = blockedIds,
                    kidsModeEnabled = settings.kidsModeEnabled, kidsAllowedCategoryIds = if (settings.kidsModeEnabled) allowed else emptySet<String>())
                if (settings.kidsModeEnabled && !wasKidsMode) {
                    // Kids mode was just switched on: the first allowed category other than
                    // "recently added", else the first other than "recently added" (SeriesFlowCollector).
                    @Suppress("UNCHECKED_CAST")
                    val categories = uiStateFlow.value.categories as List<TvDto>
                    // With an empty allow-list or no match, this falls back to the first category
                    // other than recent, which is continue watching once categories are loaded.
                    // Before that, categories is empty, target is null and nothing is selected.
                    val target = categories.firstOrNull { it.id in allowed && it.id != RECENTLY_ADDED_CATEGORY_ID }
                        .takeIf { allowed.isNotEmpty() } ?: categories.firstOrNull { it.id != RECENTLY_ADDED_CATEGORY_ID }
                    target?.let { applyCategorySelection(it.id) }
                }
            }
        }
    }

    private fun observePlaybackHistory() {
        viewModelScope.launch {
            playbackHistoryStore.entries.collect { entries ->
                // Started episodes only; their series in the history's order (SeriesFlowCollector).
                continueWatchingEntries = entries.filter { it.mediaType == "tv" && it.positionMs > 0L && it.durationMs > 0L }
                seriesIdOrder = continueWatchingEntries.map { it.contentId }
                // Reloads only if continue watching is the selected category.
                refreshSelectedCategory(CONTINUE_WATCHING_CATEGORY_ID)
            }
        }
    }

    /** The favourite series of the account; the favourites category follows them. */
    private fun observeFavorites() {
        viewModelScope.launch {
            // The account and the kids flag are read once, so this subscription keeps the user key
            // and kids flag it started with.
            val account = accountsStore.getActiveAccount()
            val userKey = AccountRepository.favoritesUserKey(account) ?: FavoritesHelper.getTemporaryUserKey()
            favoritesRepository.observeFavorites(userKey, playerSettingsStore.loadSettings().kidsModeEnabled).collect { favorites ->
                favoriteIds = favorites.filter { it.second == FavoriteType.SERIES }.map { it.first }.toSet()
                refreshSelectedCategory(FAVORITES_CATEGORY_ID)
            }
        }
    }

    private suspend fun loadMetadataFromTmdb(serie: XtreamSeries) {
        try {
            // The cache is read and written on the main thread, while lookupContent may suspend in
            // between.
            val needsDetails = withContext(Dispatchers.Main) {
                seriesInfoCache[serie.seriesId]?.let { isCacheStale(it.timestamp) } ?: true
            }
            if (!needsDetails) return
            // Built from the Xtream series alone: its id fills tmdbId and its name fills both
            // titles.
            val content = TrendingContent(
                tmdbId = serie.seriesId,
                title = serie.name,
                originalTitle = serie.name,
                overview = null,
                posterUrl = serie.cover,
                backdropUrl = null,
                releaseYear = null,
                rating = 0.0,
                mediaType = "tv",
                xtreamContent = serie,
            )
            // On failure nothing is cached, so the next prefetch of this series tries again.
            val metadata = tmdbRepository.lookupContent(content)
            withContext(Dispatchers.Main) {
                seriesInfoCache[serie.seriesId] = CachedSeriesDetails(metadata, System.currentTimeMillis())
            }
        } catch (e: Exception) {
            // Metadata is optional; failures are ignored
        }
    }

    private suspend fun loadMetadataFromXtream(serie: XtreamSeries) {
        try {
            val needsBackdrop = withContext(Dispatchers.Main) {
                resumeCache[serie.seriesId]?.let { isCacheStale(it.timestamp) } ?: true
            }
            if (!needsBackdrop) return
            val content = TrendingContent(
                tmdbId = serie.seriesId,
                title = serie.name,
                originalTitle = serie.name,
                overview = null,
                posterUrl = serie.cover,
                backdropUrl = null,
                releaseYear = null,
                rating = 0.0,
                mediaType = "tv",
                xtreamContent = serie,
            )
            // Only backdropUrl of the result is kept.
            val metadata = tmdbRepository.lookupBackdrop(content)
            withContext(Dispatchers.Main) {
                resumeCache[serie.seriesId] = CachedSeriesBackdrop(metadata.backdropUrl, System.currentTimeMillis())
            }
        } catch (e: Exception) {
            // Metadata is optional; failures are ignored
        }
    }

    private fun prefetchSeriesMetadata(series: List<XtreamSeries>) {
        // One coroutine per page that handles the series one after another, details first, then
        // backdrop. Each failure is swallowed inside the loaders, so one bad series does not stop
        // the rest.
        viewModelScope.launch {
            series.forEach { serie ->
                loadMetadataFromTmdb(serie)
                loadMetadataFromXtream(serie)
            }
        }
    }

    private fun refreshSelectedCategory(categoryId: String) {
        val selected = uiStateFlow.value.selectedCategory
        // Reloading restarts at the first page (loadSeriesCategory), so pages added by loadMore
        // are dropped.
        if (selected?.categoryId == categoryId && series.isNotEmpty()) {
            loadSeriesCategory(categoryId)
        }
    }

    private fun searchSeriesTitle(query: String) {
        searchJob = viewModelScope.launch {
            uiStateFlow.value = uiStateFlow.value.copy(isSearching = true)
            val normalizedQuery = normalizeTitle(query)
            // In kids mode with an allow-list only the allowed categories' series are found.
            val allowed = uiStateFlow.value.kidsAllowedCategoryIds
            val kids = uiStateFlow.value.kidsModeEnabled && allowed.isNotEmpty()
            // A substring match on normalized titles. Example: "Breaking Bad (2008)" as a query
            // becomes "breaking bad" and matches "Breaking Bad - S01E01".
            val results = series.filter { normalizeTitle(it.name).contains(normalizedQuery) && (!kids || it.categoryId in allowed) }
            uiStateFlow.value = uiStateFlow.value.copy(searchResults = results, isSearching = false)
        }
    }

    private fun applyCategorySelection(categoryId: String) {
        @Suppress("UNCHECKED_CAST")
        val category = (uiStateFlow.value.categories as List<TvDto>).firstOrNull { it.categoryId == categoryId }
        // Clears scroll and focus so the new category starts at the top. currentPage 0 is replaced
        // by 1 once loadSeriesCategory runs.
        uiStateFlow.value = uiStateFlow.value.copy(
            selectedCategory = category,
            hasMoreContent = true,
            currentPage = 0,
            savedScrollPosition = null,
            lastSelectedSeriesId = null,
            shouldRestoreFocusToLastSelected = false,
        )
        loadSeriesCategory(categoryId)
    }

    private fun isCacheStale(timestamp: Long): Boolean {
        // The check is strict, so an entry exactly one hour old is still fresh.
        return System.currentTimeMillis() - timestamp > cacheTtlMillis
    }

    private fun isCategoryUnlocked(categoryId: String): Boolean {
        val expiry = unlockExpiries[categoryId]
        // A category with no entry counts as expiry 0 and is therefore locked.
        return (expiry ?: 0L) > System.currentTimeMillis()
    }

    private suspend fun observeSeries() {
        xtreamContentRepository.getSeriesFlow(null).mapNotNull { it.getSuccessData() }.collect { allSeries ->
            series = allSeries
            seriesByCategory = allSeries.groupBy { it.categoryId }
            // New data reloads the selected category, which also ends the loading state that
            // loadSeriesCategory set while the list was empty.
            uiStateFlow.value.selectedCategory?.categoryId?.let { refreshSelectedCategory(it) }
        }
    }

    private fun loadSeries() {
        // The collection runs until the view model is cleared.
        viewModelScope.launch {
            observeSeries()
        }
    }

    private fun observeSecurityStatus() {
        viewModelScope.launch {
            brandingRepository.securityBlocked.collect { blocked ->
                securityBlockedState.value = blocked
            }
        }
    }

    fun toggleSeriesFavorite(series: XtreamSeries, userKey: String) {
        viewModelScope.launch {
            // isFavorite returns false on any error, so a failed lookup results in setting the
            // series as a favourite. observeFavorites then picks up the change.
            val favorite = isFavorite(series.seriesId, userKey)
            favoritesRepository.setFavorite(series, !favorite, userKey, uiStateFlow.value.kidsModeEnabled)
        }
    }

    fun clearScrollPosition() {
        uiStateFlow.value = uiStateFlow.value.copy(savedScrollPosition = null)
    }

    fun clearSearch() {
        // Unlike resetSearch, this keeps isSearchMode as it is.
        searchJob?.cancel()
        uiStateFlow.value = uiStateFlow.value.copy(
            searchQuery = "",
            searchResults = emptyList<XtreamSeries>(),
            isSearching = false,
            searchError = null,
        )
    }

    fun verifyPin(pin: String) {
        // Does nothing unless selectCategory has left a category waiting for the PIN.
        val pendingCategory = uiStateFlow.value.pendingCategoryId ?: return
        if (pin == parentalPin) {
            // Unlocks the category for 15 minutes
            unlockExpiries[pendingCategory] = System.currentTimeMillis() + 15 * 60 * 1000L
            uiStateFlow.value = uiStateFlow.value.copy(showPinPrompt = false, pendingCategoryId = null, pinError = null,
                lockedCategoryIds = uiStateFlow.value.lockedCategoryIds - pendingCategory)
            applyCategorySelection(pendingCategory)
            return
        }
        // The prompt stays open and the pending category is kept, so the user can try again.
        uiStateFlow.value = uiStateFlow.value.copy(pinError = "PIN incorreto")
    }

    fun closeSeriesDetails() {
        // Writes only when the flag is set.
        if (uiStateFlow.value.shouldRestoreFocusToLastSelected) {
            uiStateFlow.value = uiStateFlow.value.copy(shouldRestoreFocusToLastSelected = false)
        }
    }

    fun dismissPinPrompt() {
        uiStateFlow.value = uiStateFlow.value.copy(showPinPrompt = false, pendingCategoryId = null, pinError = null)
    }

    fun openSearch() {
        // Unlike the reset methods, this does not cancel searchJob.
        uiStateFlow.value = uiStateFlow.value.copy(
            isSearchMode = true,
            searchQuery = "",
            searchResults = emptyList<XtreamSeries>(),
            searchError = null,
        )
    }

    fun resetSearch() {
        searchJob?.cancel()
        uiStateFlow.value = uiStateFlow.value.copy(
            isSearchMode = false,
            searchQuery = "",
            searchResults = emptyList<XtreamSeries>(),
            isSearching = false,
            searchError = null,
        )
    }

    suspend fun findSeriesById(seriesId: Int): XtreamSeries? {
        // Looks in four places in order: the favourites cache, the full list, the visible page and
        // finally the repository. Only exceptions from the favourites lookup are caught; a
        // repository exception reaches the caller.
        try {
            val account: Account? = accountsStore.getActiveAccount()
            val userKey = if (account != null) {
                AccountRepository.favoritesUserKey(account) ?: FavoritesHelper.getTemporaryUserKey()
            } else {
                FavoritesHelper.getTemporaryUserKey()
            }
            val cached = favoritesRepository.getCachedSeries(userKey, seriesId)
            if (cached != null) return cached
        } catch (e: Exception) {
            // Falls back to the loaded lists and the repository
        }
        series.firstOrNull { it.seriesId == seriesId }?.let { return it }
        @Suppress("UNCHECKED_CAST")
        (uiStateFlow.value.series as List<XtreamSeries>).firstOrNull { it.seriesId == seriesId }?.let { return it }
        return xtreamContentRepository.findSeriesById(seriesId)
    }

    fun findSeriesByIdBlocking(seriesId: Int): XtreamSeries? {
        // Blocks the calling thread until findSeriesById finishes, including any repository call.
        return runBlocking { findSeriesById(seriesId) }
    }

    fun getCachedSeriesDetails(series: XtreamSeries): TrendingContent? {
        val info = seriesInfoCache[series.seriesId]
        val resume = resumeCache[series.seriesId]
        val infoFresh = info != null && !isCacheStale(info.timestamp)
        val resumeFresh = resume != null && !isCacheStale(resume.timestamp)
        // Details are returned only while fresh; the backdrop is attached only if it is also
        // fresh. Example: details 30 minutes old and backdrop 70 minutes old give details with a
        // null backdropUrl, and both entries stay.
        if (infoFresh && info != null) {
            return info.content.copy(backdropUrl = if (resumeFresh && resume != null) resume.backdropUrl else null)
        }
        // Once the details are stale or missing, both entries are dropped, so the next prefetch
        // fetches both again.
        if (info != null) seriesInfoCache.remove(series.seriesId)
        if (resume != null) resumeCache.remove(series.seriesId)
        return null
    }

    suspend fun getFavoriteSeries(userKey: String): List<FavoriteItem> {
        return try {
            // Any error yields an empty list.
            val favorites = favoritesRepository.getFavorites(userKey, uiStateFlow.value.kidsModeEnabled)
            favorites.filter { it.type == FavoriteType.SERIES }
        } catch (e: Exception) {
            emptyList()
        }
    }

    fun setSelectedSeriesId(seriesId: Int) {
        // closeSeriesDetails clears the restore flag again.
        uiStateFlow.value = uiStateFlow.value.copy(lastSelectedSeriesId = seriesId, shouldRestoreFocusToLastSelected = true)
    }

    fun setSeriesOrder(seriesIds: List<Int>) {
        // Does not refresh the view. The next playback history emission overwrites this order.
        viewModelScope.launch {
            seriesIdOrder = seriesIds
        }
    }

    fun clearSeriesCache() {
        // Until the new list arrives, loadSeriesCategory only shows loading. The metadata caches
        // are kept.
        series = emptyList()
        seriesByCategory = emptyMap()
        loadSeries()
    }

    fun toggleFavoriteById(seriesId: Int, userKey: String) {
        viewModelScope.launch {
            // Stops silently when no source knows the id.
            val series = findSeriesById(seriesId) ?: return@launch
            val favorite = isFavorite(seriesId, userKey)
            favoritesRepository.setFavorite(series, !favorite, userKey, uiStateFlow.value.kidsModeEnabled)
        }
    }

    fun saveScrollPosition(firstVisibleItemIndex: Int, firstVisibleItemScrollOffset: Int) {
        uiStateFlow.value = uiStateFlow.value.copy(
            savedScrollPosition = SeriesScrollPosition(firstVisibleItemIndex, firstVisibleItemScrollOffset),
        )
    }

    /**
     * Fewer than three characters do not search. An empty query clears the results, while one or
     * two characters keep the previous results. Example: going from "bre" to "br" leaves the "bre"
     * results shown.
     */
    fun startSearch(query: String) {
        searchJob?.cancel()
        uiStateFlow.value = uiStateFlow.value.copy(searchQuery = query)
        if (query.length >= 3) {
            searchSeriesTitle(query)
            return
        }
        if (query.isEmpty()) {
            uiStateFlow.value = uiStateFlow.value.copy(searchResults = emptyList<XtreamSeries>(), isSearching = false, searchError = null)
        }
    }

    fun selectCategory(categoryId: String) {
        // Checks blockedCategoryIds rather than lockedCategoryIds, so the live unlock in
        // unlockExpiries is what lets a blocked category through.
        if (uiStateFlow.value.parentalControlsEnabled &&
            uiStateFlow.value.blockedCategoryIds.contains(categoryId) &&
            !isCategoryUnlocked(categoryId)
        ) {
            uiStateFlow.value = uiStateFlow.value.copy(showPinPrompt = true, pendingCategoryId = categoryId, pinError = null)
            return
        }
        applyCategorySelection(categoryId)
    }

    suspend fun isFavorite(seriesId: Int, userKey: String): Boolean {
        return try {
            // Any error counts as not a favourite.
            favoritesRepository.isFavorite(seriesId, FavoriteType.SERIES, userKey, uiStateFlow.value.kidsModeEnabled)
        } catch (e: Exception) {
            false
        }
    }

    fun loadMore() {
        if (!uiStateFlow.value.isLoadingMore && uiStateFlow.value.hasMoreContent) {
            viewModelScope.launch {
                val state = uiStateFlow.value
                val categoryId = state.selectedCategory?.categoryId ?: return@launch
                // The items are recomputed, so the list may have changed since the first page was
                // built.
                val items = seriesOf(categoryId)
                // Grows the visible list rather than appending a slice: with 20 series shown and 45
                // items it takes 40, then 45, at which point hasMoreContent turns false.
                val page = items.take(state.series.size + PAGE_SIZE)
                uiStateFlow.value = state.copy(
                    series = page,
                    currentPage = state.currentPage + 1,
                    hasMoreContent = page.size < items.size,
                )
            }
        }
    }

    companion object {
        /**
         * These local ids share one list with server category ids, and selection, locking and
         * seriesOf compare them as plain strings.
         */
        const val RECENTLY_ADDED_CATEGORY_ID = "__recently_added__"
        const val CONTINUE_WATCHING_CATEGORY_ID = "__continue_watching__"
        const val FAVORITES_CATEGORY_ID = "__favorites__"
        /**
         * The cap on the recently added category.
         */
        private const val MAX_ITEMS = 50
        private const val TAG = "SeriesViewModel"
        /**
         * The size of the first page and of each step of loadMore.
         */
        private const val PAGE_SIZE = 20
    }
}
