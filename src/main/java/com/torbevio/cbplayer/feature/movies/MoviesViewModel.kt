/*
 * Backs the movies screen by folding several streams into one MoviesUiState flow: the server's VOD
 * categories and movie list, watch history, favourites and player settings, each collected in its
 * own viewModelScope coroutine. The mutable fields movies, categorizedMovies, streamIds,
 * favoriteStreamIds and settings are written by those collectors and read by moviesOf. Any change
 * re-renders only the category that is currently selected. Choosing a category passes a parental
 * PIN gate, then its list is shown in pages of PAGE_SIZE. Search filters the loaded list in
 * memory, and two caches keyed by stream id hold TMDB enrichment for one hour.
 */
package com.torbevio.cbplayer.feature.movies

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.core.AccountsStore
import app.core.BaseViewModel
import app.core.AccountRepository
import app.core.AdultContentFilter
import app.core.CachedSeriesBackdrop
import app.core.CachedSeriesDetails
import app.core.TvDto
import app.core.MoviesUiState
import app.core.PanelAccessChecker
import app.core.PanelImageLoader
import app.core.PlaybackHistoryStore
import app.core.PlayerSettingsStore
import app.core.ScrollPosition
import app.core.TmdbRepository
import app.core.TrendingContent
import app.core.XtreamContentRepository
import app.core.XtreamMovie
import com.cbplayer.wrplay.R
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

@HiltViewModel
class MoviesViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val xtreamContentRepository: XtreamContentRepository,
    private val tmdbRepository: TmdbRepository,
    private val brandingRepository: PanelAccessChecker,
    private val favoritesRepository: FavoritesRepository,
    private val accountsStore: AccountsStore,
    private val playerSettingsStore: PlayerSettingsStore,
    private val playbackHistoryStore: PlaybackHistoryStore,
    val panelImageLoader: PanelImageLoader,
) : BaseViewModel() {

    /**
     * The running search coroutine. A new query, clearSearch and stopSearch each cancel it, so an
     * older search that has not run yet never writes its results over a newer state.
     */
    private var searchJob: Job? = null

    /**
     * Every update replaces the whole state with a copy of the current value, changing only the
     * named fields.
     */
    private val _uiState = MutableStateFlow(MoviesUiState())
    val uiState: StateFlow<MoviesUiState> = _uiState.asStateFlow()

    /**
     * Set once in init to the negation of isPanelAllowed, and never changed after that.
     */
    private val _securityBlocked = MutableStateFlow(false)
    val securityBlocked: StateFlow<Boolean> = _securityBlocked

    private val detailsCache = mutableMapOf<Int, CachedSeriesDetails>()
    /**
     * 60 × 60 × 1000 = 3,600,000 ms, which is one hour, shared by all three caches.
     */
    private val CACHE_TTL_MS = 60L * 60L * 1000L
    /**
     * Holds the enriched TrendingContent written by loadMovieDetails, keyed by stream id.
     */
    private val movieCache = mutableMapOf<Int, CachedSeriesDetails>()
    /**
     * Holds only the poster URL that loadSeriesDetails gets from enrichPoster, keyed by stream id.
     */
    private val seriesCache = mutableMapOf<Int, CachedSeriesBackdrop>()
    /**
     * The full movie list in server order. Recently added is its first 50 entries after filtering.
     */
    private var movies: List<XtreamMovie> = emptyList()
    private var categorizedMovies: Map<String, List<XtreamMovie>> = emptyMap()
    private var favoriteStreamIds: Set<Int> = emptySet()
    /**
     * Movie ids from the playback history, with duplicates dropped and order kept.
     */
    private var streamIds: List<Int> = emptyList()
    /**
     * Maps a category id to the epoch millisecond until which it needs no PIN.
     */
    private val unlockedUntil = mutableMapOf<String, Long>()
    /**
     * Overwritten by every settings emission. verifyPin compares the typed PIN against this value.
     */
    private var parentalPin: String = "1111"
    /**
     * Stays null until the first settings emission. Until then loadCategories keeps the locked set
     * already in state.
     */
    private var settings: PlayerSettingsState? = null

    init {
        viewModelScope.launch {
            _securityBlocked.value = !brandingRepository.isPanelAllowed()
        }
        observeCategories()
        loadInitialData()
        evictExpiredCache()
        observeFavorites()
        observePlayerSettings()
        viewModelScope.launch {
            // The watched movies, most recent first, each once; every history change reloads the
            // continue-watching list, but only while that category is the one selected.
            playbackHistoryStore.entries.collect { entries ->
                streamIds = entries.filter { it.mediaType == "movie" }.map { it.contentId }.distinct()
                refreshSelectedCategory(CONTINUE_WATCHING_CATEGORY)
            }
        }
    }

    /**
     * Uses a strict greater-than, so an entry exactly one hour old is kept.
     */
    private fun evictExpiredCache() {
        val now = System.currentTimeMillis()
        movieCache.entries.removeAll { (_, cached) ->
            now - cached.timestamp > CACHE_TTL_MS
        }
        seriesCache.entries.removeAll { (_, cached) ->
            now - cached.timestamp > CACHE_TTL_MS
        }
        detailsCache.entries.removeAll { (_, cached) ->
            now - cached.timestamp > CACHE_TTL_MS
        }
    }

    /**
     * Returns ids, not names. Example: controls on, auto-block on, blockedIds {"7"}, and a
     * category "9" whose name AdultContentFilter flags gives {"7","9"}. With controls off the
     * result is empty even when ids are listed.
     */
    private fun blockedCategories(
        categories: List<TvDto>,
        parentalControlsEnabled: Boolean,
        autoBlockAdultCategories: Boolean,
        blockedIds: Set<String>,
    ): Set<String> {
        if (!parentalControlsEnabled) return emptySet()
        return categories
            .filter { category ->
                blockedIds.contains(category.id) || (autoBlockAdultCategories && isAdultCategory(category.name))
            }
            .map { it.id }
            .toSet()
    }

    private fun isAdultCategory(name: String): Boolean {
        return AdultContentFilter.isAdult(name)
    }

    /**
     * Example: an entry stamped at 10:00:00.000 is expired at 10:00:00.001 one hour later, but not
     * at exactly 11:00:00.000.
     */
    private fun isCacheExpired(timestamp: Long): Boolean {
        return System.currentTimeMillis() - timestamp > CACHE_TTL_MS
    }

    /**
     * A category with no entry reads as 0 and so counts as locked. An unlock also lapses by itself
     * once its deadline passes.
     */
    private fun isCategoryUnlocked(categoryId: String): Boolean {
        val until = unlockedUntil[categoryId] ?: 0L
        return until > System.currentTimeMillis()
    }

    private fun loadInitialData() {
        viewModelScope.launch {
            collectMovies()
        }
    }

    /**
     * The body runs for every successful emission. Any exception ends the collection for good and
     * only sets isLoading false with an error message.
     */
    private suspend fun loadCategories() {
        try {
            xtreamContentRepository.getVodCategoriesFlow().mapNotNull { it.getSuccessData() }.collect { serverCategories ->
                // The three local categories come first, ahead of the server's (MoviesStateCollector).
                val categories = listOf(
                    TvDto(CONTINUE_WATCHING_CATEGORY, context.getString(R.string.continue_watching_title)),
                    TvDto(FAVORITES_CATEGORY, context.getString(R.string.favorites_title)),
                    TvDto(RECENTLY_ADDED_CATEGORY, "Recentes Adicionados"),
                ) + serverCategories
                // The locked set follows the categories that arrive, with the settings last seen.
                val locked = settings?.let {
                    blockedCategories(categories, it.parentalControlsEnabled, it.autoBlockAdultCategories, it.blockedVodCategoryIdsList.toSet())
                } ?: _uiState.value.lockedCategories
                _uiState.value = _uiState.value.copy(categories = categories, lockedCategories = locked)
                selectDefaultCategory(categories)
            }
        } catch (e: Exception) {
            _uiState.value = _uiState.value.copy(
                isLoading = false,
                errorMessage = context.getString(R.string.categories_load_error, e.message ?: "")
            )
        }
    }

    /**
     * With nothing selected: in kids mode with an allow-list the first allowed category other than
     * "recently added"; in kids mode without one the first that is neither "recently added" nor
     * locked; otherwise the first not locked other than "continue watching" and "favourites".
     */
    private suspend fun selectDefaultCategory(categories: List<TvDto>) {
        // Reads the settings again on each categories emission rather than using the settings
        // field.
        val settings = playerSettingsStore.loadSettings()
        // Only while nothing is selected, so a reload keeps the user's choice.
        if (_uiState.value.selectedCategory != null) return
        val allowed = if (settings.kidsModeEnabled) settings.allowedKidsVodCategoryIdsList.toSet() else emptySet()
        val locked = _uiState.value.lockedCategories
        val target = (if (settings.kidsModeEnabled && allowed.isNotEmpty()) {
            // When none of the allowed ids is present, this falls back to the first category that
            // is not "recently added", whether or not it is allowed.
            categories.firstOrNull { it.id in allowed && it.id != RECENTLY_ADDED_CATEGORY } ?: categories.firstOrNull { it.id != RECENTLY_ADDED_CATEGORY }
        } else if (settings.kidsModeEnabled) {
            categories.firstOrNull { it.id != RECENTLY_ADDED_CATEGORY && it.id !in locked }
        } else {
            categories.firstOrNull { it.id !in locked && it.id != CONTINUE_WATCHING_CATEGORY && it.id != FAVORITES_CATEGORY }
        }) ?: categories.first()
        selectCategoryIfPresent(target.id)
    }

    /**
     * The movies of a category (MovieCategoryLoader): continue watching in the history's order,
     * the favourites, the first 50 movies outside adult and locked categories as recently added.
     */
    private fun moviesOf(categoryId: String): List<XtreamMovie> = when (categoryId) {
        CONTINUE_WATCHING_CATEGORY -> {
            val byId = movies.associateBy { it.streamId }
            streamIds.mapNotNull { byId[it] }
        }
        FAVORITES_CATEGORY -> movies.filter { it.streamId in favoriteStreamIds }
        RECENTLY_ADDED_CATEGORY -> {
            val blocked = _uiState.value.categories.filter { isAdultCategory(it.name) }.map { it.id }.toSet() + _uiState.value.lockedCategories
            movies.filter { it.categoryId !in blocked }.take(50)
        }
        else -> categorizedMovies[categoryId].orEmpty()
    }

    /**
     * Groups by categoryId. Each group keeps the server order of movies.
     */
    private fun cacheCategoryMovies(movies: List<XtreamMovie>) {
        viewModelScope.launch {
            categorizedMovies = movies.groupBy { it.categoryId }
        }
    }

    /**
     * Other categories are not reloaded here; they rebuild from the fields when they are selected.
     */
    private fun refreshSelectedCategory(categoryId: String) {
        if (_uiState.value.selectedCategory?.id == categoryId && movies.isNotEmpty()) {
            loadCategoryMovies(categoryId)
        }
    }

    /**
     * With no movies loaded this only sets isLoading. collectMovies later calls
     * refreshSelectedCategory to fill the list. Example: 45 movies show 20 with hasMore true.
     */
    private fun loadCategoryMovies(categoryId: String) {
        if (movies.isNotEmpty()) {
            viewModelScope.launch {
                val categoryMovies = moviesOf(categoryId)
                // The first page is shown; loadNextPageForUi grows it by PAGE_SIZE.
                _uiState.value = _uiState.value.copy(
                    categoryMovies = categoryMovies.take(PAGE_SIZE),
                    currentPage = 1,
                    hasMore = categoryMovies.size > PAGE_SIZE,
                    isLoading = false
                )
            }
        } else {
            _uiState.value = _uiState.value.copy(isLoading = true)
        }
    }

    /**
     * An unknown id leaves selectedCategory null, but moviesOf still runs for that id. The call
     * resets paging, scroll position and the open details.
     */
    private fun selectCategoryIfPresent(categoryId: String) {
        val selected = _uiState.value.categories.firstOrNull { it.id == categoryId }
        _uiState.value = _uiState.value.copy(
            selectedCategory = selected,
            hasMore = true,
            currentPage = 0,
            scrollPosition = null,
            selectedMovieId = null,
            showDetails = false
        )
        loadCategoryMovies(categoryId)
    }

    private fun observeCategories() {
        viewModelScope.launch {
            loadCategories()
        }
    }

    /**
     * Passes null to getMoviesFlow. Failed results are dropped, and each success replaces movies
     * and rebuilds the groups.
     */
    private suspend fun collectMovies() {
        xtreamContentRepository.getMoviesFlow(null).mapNotNull { it.getSuccessData() }.collect { loaded ->
            movies = loaded
            cacheCategoryMovies(loaded)
            _uiState.value.selectedCategory?.let { refreshSelectedCategory(it.id) }
        }
    }

    /**
     * The user key is resolved once when this coroutine starts, and every later favourites
     * emission uses it.
     */
    private fun observeFavorites() {
        viewModelScope.launch {
            val userKey = AccountRepository.favoritesUserKey(accountsStore.current()) ?: FavoritesHelper.getTemporaryUserKey()
            favoritesRepository.observeFavorites(userKey).collect { favorites ->
                favoriteStreamIds = favorites.filter { it.second == FavoriteType.MOVIE }.map { it.first }.toSet()
                refreshSelectedCategory(FAVORITES_CATEGORY)
            }
        }
    }

    /**
     * Every emission updates the PIN, the lock state and the kids-mode fields together, before any
     * kids-mode reselection happens.
     */
    private fun observePlayerSettings() {
        viewModelScope.launch {
            playerSettingsStore.settings.collect { settings ->
                parentalPin = settings.parentalPin
                this@MoviesViewModel.settings = settings
                // Locked categories are computed from the categories present now, and again when
                // categories arrive (loadCategories).
                val lockedCategories = blockedCategories(
                    _uiState.value.categories,
                    settings.parentalControlsEnabled,
                    settings.autoBlockAdultCategories,
                    settings.blockedVodCategoryIdsList.toSet(),
                )
                val wasKidsMode = _uiState.value.kidsModeEnabled
                val allowed = settings.allowedKidsVodCategoryIdsList.toSet()
                _uiState.value = _uiState.value.copy(
                    isCategoryLocked = settings.parentalControlsEnabled,
                    lockedCategories = lockedCategories,
                    kidsModeEnabled = settings.kidsModeEnabled,
                    kidsAllowedCategoryIds = if (settings.kidsModeEnabled) allowed else emptySet(),
                )
                // Acts only when kids mode changes from off to on, so later settings emissions
                // keep the user's current category.
                if (settings.kidsModeEnabled && !wasKidsMode) {
                    // Kids mode was just switched on: the first allowed category other than
                    // "recently added", else the first other than "recently added".
                    val categories = _uiState.value.categories
                    val target = categories.firstOrNull { it.id in allowed && it.id != RECENTLY_ADDED_CATEGORY }
                        .takeIf { allowed.isNotEmpty() } ?: categories.firstOrNull { it.id != RECENTLY_ADDED_CATEGORY }
                    // Goes through selectCategory, so a locked target opens the PIN dialog instead
                    // of showing its movies.
                    target?.let { selectCategory(it.id) }
                }
            }
        }
    }

    /**
     * The favourites flow picks up the change, which updates favoriteStreamIds and the favourites
     * category.
     */
    fun toggleFavorite(movie: XtreamMovie, userKey: String) {
        viewModelScope.launch {
            favoritesRepository.toggle(movie, userKey)
        }
    }

    fun clearError() {
        _uiState.value = _uiState.value.copy(errorMessage = null)
    }

    /**
     * Keeps isSearchActive as it is, unlike stopSearch.
     */
    fun clearSearch() {
        searchJob?.cancel()
        _uiState.value = _uiState.value.copy(
            searchQuery = "",
            searchResults = emptyList(),
            isSearching = false,
            searchError = null
        )
    }

    /**
     * Does nothing when no category is waiting. A wrong PIN keeps the dialog open and sets the
     * error text.
     */
    fun verifyPin(pin: String) {
        val category = _uiState.value.pendingCategory
        if (category == null) return
        if (pin == parentalPin) {
            // The category stays unlocked for 15 minutes
            unlockedUntil[category] = System.currentTimeMillis() + 900_000L
            _uiState.value = _uiState.value.copy(
                showPinDialog = false,
                pendingCategory = null,
                pinError = null
            )
            selectCategoryIfPresent(category)
        } else {
            _uiState.value = _uiState.value.copy(pinError = "PIN incorreto")
        }
    }

    fun clearPinError() {
        if (_uiState.value.showDetails) {
            _uiState.value = _uiState.value.copy(showDetails = false)
        }
    }

    /**
     * Closes the dialog without unlocking, so the selected category stays as it was.
     */
    fun clearSecurityError() {
        _uiState.value = _uiState.value.copy(
            showPinDialog = false,
            pendingCategory = null,
            pinError = null
        )
    }

    /**
     * Unlike stopSearch, this does not cancel searchJob and it marks search as active.
     */
    fun resetSearch() {
        _uiState.value = _uiState.value.copy(
            searchQuery = "",
            searchResults = emptyList(),
            isSearchActive = true,
            searchError = null
        )
    }

    fun stopSearch() {
        searchJob?.cancel()
        _uiState.value = _uiState.value.copy(
            searchQuery = "",
            searchResults = emptyList(),
            isSearchActive = false,
            isSearching = false,
            searchError = null
        )
    }

    /**
     * Looks in four places in order: the favourites' stored copy, the loaded list, the current
     * page, then the server. Only errors from the favourites lookup are swallowed.
     */
    suspend fun resolveMovie(streamId: Int): XtreamMovie? {
        try {
            val account = accountsStore.current()
            val userKey = AccountRepository.favoritesUserKey(account) ?: FavoritesHelper.getTemporaryUserKey()
            val stored = favoritesRepository.getCachedMovie(userKey, streamId)
            if (stored != null) {
                return stored
            }
        } catch (e: Exception) {
            // Fall back to the loaded lists and the server
        }
        movies.firstOrNull { it.streamId == streamId }?.let { return it }
        _uiState.value.categoryMovies.firstOrNull { it.streamId == streamId }?.let { return it }
        return xtreamContentRepository.findMovieById(streamId)
    }

    /**
     * runBlocking holds the calling thread until resolveMovie returns.
     */
    fun getMovieBlocking(streamId: Int): XtreamMovie? = runBlocking {
        resolveMovie(streamId)
    }

    /**
     * A result needs a valid movie entry. Its posterUrl is replaced by the series-cache URL, or by
     * null if that entry is missing or expired. When the movie entry is not valid, both entries
     * are removed, even a valid series one.
     */
    fun getCachedMovieDetails(movie: XtreamMovie): TrendingContent? {
        val cached = movieCache[movie.streamId]
        val series = seriesCache[movie.streamId]
        val movieValid = cached != null && !isCacheExpired(cached.timestamp)
        val seriesValid = series != null && !isCacheExpired(series.timestamp)

        if (movieValid && cached != null) {
            return cached.content.copy(
                posterUrl = if (seriesValid && series != null) series.backdropUrl else null
            )
        } else {
            if (cached != null) movieCache.remove(movie.streamId)
            if (series != null) seriesCache.remove(movie.streamId)
        }
        return null
    }

    /**
     * Passes showAdult from state to the repository. Any failure yields an empty list.
     */
    suspend fun getFavoriteMovies(userKey: String): List<FavoriteItem> {
        return try {
            favoritesRepository.getFavorites(userKey, _uiState.value.showAdult)
                .filter { it.type == FavoriteType.MOVIE }
        } catch (e: Exception) {
            emptyList()
        }
    }

    suspend fun isMovieFavorite(movieId: Int, userKey: String): Boolean {
        return try {
            favoritesRepository.isFavorite(movieId, FavoriteType.MOVIE, userKey, _uiState.value.showAdult)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Runs the ids one after another in a single coroutine. Ids not in the loaded list are
     * skipped.
     */
    fun preloadMovies(streamIds: List<Int>) {
        viewModelScope.launch {
            streamIds.forEach { streamId ->
                movies.firstOrNull { it.streamId == streamId }?.let { movie ->
                    loadMovieDetails(movie)
                    loadSeriesDetails(movie)
                }
            }
        }
    }

    /**
     * Clears both lists and starts a new collectMovies. Selected-category refreshes then wait for
     * its first emission.
     */
    fun resetState() {
        movies = emptyList()
        categorizedMovies = emptyMap()
        loadInitialData()
    }

    /**
     * Resolves the movie through resolveMovie's lookup order first. Nothing is added if it cannot
     * be found.
     */
    fun addToFavorites(movieId: Int, userKey: String) {
        viewModelScope.launch {
            resolveMovie(movieId)?.let { favoritesRepository.add(it, userKey) }
        }
    }

    fun onScrollPositionChanged(firstVisibleItemIndex: Int, firstVisibleItemScrollOffset: Int) {
        _uiState.value = _uiState.value.copy(
            scrollPosition = ScrollPosition(firstVisibleItemIndex, firstVisibleItemScrollOffset)
        )
    }

    /**
     * A one- or two-character query cancels the job and leaves the earlier results in place. An
     * empty query clears them.
     */
    fun onSearchQueryChanged(query: String) {
        searchJob?.cancel()
        _uiState.value = _uiState.value.copy(searchQuery = query)

        if (query.length >= 3) {
            startSearch(query)
        } else if (query.isEmpty()) {
            _uiState.value = _uiState.value.copy(
                searchResults = emptyList(),
                isSearching = false,
                searchError = null
            )
        }
    }

    /**
     * Runs without suspending after setting isSearching, so a cancel only takes effect before the
     * coroutine starts.
     */
    private fun startSearch(query: String) {
        searchJob = viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isSearching = true)
            // Matching is a case-insensitive substring test on names in the loaded list, capped at
            // MAX_SEARCH_RESULTS, which is 50.
            // In kids mode with an allow-list only the allowed categories' movies are found.
            val kids = _uiState.value.kidsModeEnabled && _uiState.value.kidsAllowedCategoryIds.isNotEmpty()
            val results = movies
                .filter { it.name.contains(query, ignoreCase = true) && (!kids || it.categoryId in _uiState.value.kidsAllowedCategoryIds) }
                .take(MAX_SEARCH_RESULTS)
            _uiState.value = _uiState.value.copy(
                searchResults = results,
                isSearching = false
            )
        }
    }

    /**
     * A PIN is needed only when all three hold: parental controls are on, the id is in the locked
     * set, and it has no live unlock. Example: category "9" locked and unlocked until 10:15 opens
     * freely at 10:14.
     */
    fun selectCategory(categoryId: String) {
        val current = _uiState.value
        val needsPin = current.isCategoryLocked &&
                        current.lockedCategories.contains(categoryId) &&
                        !isCategoryUnlocked(categoryId)
        if (needsPin) {
            _uiState.value = _uiState.value.copy(
                showPinDialog = true,
                pendingCategory = categoryId,
                pinError = null
            )
            return
        }

        selectCategoryIfPresent(categoryId)
    }

    /**
     * Example: 45 movies on page 1 showing 20. The next call sets page 2 with 40 shown and hasMore
     * true, and the one after sets page 3 with 45 and hasMore false.
     */
    fun loadNextPageForUi() {
        if (!_uiState.value.isLoading && _uiState.value.hasMore) {
            viewModelScope.launch {
                val state = _uiState.value
                // Paging reads the category's full list, not categoryMovies in state.
                val categoryMovies = state.selectedCategory?.let { moviesOf(it.id) }.orEmpty()
                val nextPage = state.currentPage + 1
                val page = categoryMovies.take(nextPage * PAGE_SIZE)
                _uiState.value = _uiState.value.copy(
                    categoryMovies = page,
                    currentPage = nextPage,
                    hasMore = page.size < categoryMovies.size
                )
            }
        }
    }

    /**
     * The cache is read and written on Main, while enrich runs in the caller's context. A fresh
     * entry skips the lookup. The stream id stands in as tmdbId.
     */
    private suspend fun loadMovieDetails(movie: XtreamMovie) {
        try {
            val needsLoad = withContext(Dispatchers.Main) {
                movieCache[movie.streamId]?.let { isCacheExpired(it.timestamp) } ?: true
            }
            if (!needsLoad) return
            val content = TrendingContent(
                tmdbId = movie.streamId,
                title = movie.name,
                originalTitle = movie.name,
                overview = null,
                posterUrl = movie.streamIcon,
                backdropUrl = null,
                releaseYear = null,
                rating = 0.0,
                mediaType = "movie",
                xtreamContent = movie,
            )
            val enriched = tmdbRepository.enrich(content)
            withContext(Dispatchers.Main) {
                movieCache[movie.streamId] = CachedSeriesDetails(enriched, System.currentTimeMillis())
            }
        } catch (e: Exception) {
            // A failed lookup only leaves the movie without extra details
        }
    }

    /**
     * Same flow as loadMovieDetails, but it calls enrichPoster and keeps only the resulting poster
     * URL.
     */
    private suspend fun loadSeriesDetails(movie: XtreamMovie) {
        try {
            val needsLoad = withContext(Dispatchers.Main) {
                seriesCache[movie.streamId]?.let { isCacheExpired(it.timestamp) } ?: true
            }
            if (!needsLoad) return
            val content = TrendingContent(
                tmdbId = movie.streamId,
                title = movie.name,
                originalTitle = movie.name,
                overview = null,
                posterUrl = movie.streamIcon,
                backdropUrl = null,
                releaseYear = null,
                rating = 0.0,
                mediaType = "movie",
                xtreamContent = movie,
            )
            val enriched = tmdbRepository.enrichPoster(content)
            withContext(Dispatchers.Main) {
                seriesCache[movie.streamId] = CachedSeriesBackdrop(enriched.posterUrl, System.currentTimeMillis())
            }
        } catch (e: Exception) {
            // A failed lookup only leaves the movie without extra details
        }
    }

    /**
     * Only sets the selection. The details content comes from getCachedMovieDetails or
     * resolveMovie.
     */
    fun selectMovie(streamId: Int) {
        _uiState.value = _uiState.value.copy(
            selectedMovieId = streamId,
            showDetails = true
        )
    }

    /**
     * The three local ids are placed ahead of the server's categories in loadCategories and are
     * resolved by moviesOf. PAGE_SIZE sets the paging step, and MAX_SEARCH_RESULTS caps search
     * results.
     */
    companion object {
        const val CONTINUE_WATCHING_CATEGORY = "__continue_watching__"
        const val FAVORITES_CATEGORY = "__favorites__"
        const val RECENTLY_ADDED_CATEGORY = "__recently_added__"
        private const val TAG = "MoviesViewModel"
        private const val PAGE_SIZE = 20
        private const val MAX_SEARCH_RESULTS = 50
    }
}
