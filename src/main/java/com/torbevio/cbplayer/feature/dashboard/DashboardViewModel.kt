/*
 * Holds the dashboard screen's state in one StateFlow and fills it from branding, cached and
 * rebuilt trending rows, per-category catalogue flows, favourites migration and kids mode. It also
 * runs the security and MAC provisioning checks and owns two cached WebViews. Construction blocks
 * on two DashboardLoader calls to seed the state, and the init blocks then launch the branding,
 * migration, kids-mode and start-up coroutines in viewModelScope. Every writer replaces _uiState
 * with a copy of its current value that changes only the fields it sets. Tab and category loads
 * each keep one Job and cancel the previous one, and the WebViews are created once, paused and
 * resumed together, and destroyed in onCleared.
 */
package com.torbevio.cbplayer.feature.dashboard

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.AccountRepository
import app.core.AuthRepository
import app.core.BrandingRepository
import app.core.DashboardChromeClient
import app.core.DashboardLoader
import app.core.DashboardTab
import app.core.DashboardTask
import app.core.DashboardUiState
import app.core.DashboardWebViewClient
import app.core.DeviceCapabilityDetector
import app.core.DeviceProvisionService
import app.core.PanelImageLoader
import app.core.ExpiryTimer
import app.core.FavoritesMigrationCheckTask
import app.core.Result
import com.torbevio.cbplayer.core.favorites.FavoritesHelper
import com.torbevio.cbplayer.core.favorites.OldAccountInfo
import app.core.MacAddressResolver
import app.core.NativeApiBridge
import app.core.PlayerSettingsStore
import app.core.SectionFlags
import app.core.SettingsAccount
import app.core.StringUtils
import app.core.SubscriptionManager
import app.core.TmdbRepository
import app.core.TrendingContent
import app.core.UpdateApi
import app.core.ValueProvider
import app.core.XtreamContentRepository
import app.core.copy
import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.core.favorites.FavoritesBackupService
import com.torbevio.cbplayer.core.favorites.FavoritesMigrationService
import com.torbevio.cbplayer.core.favorites.FavoritesRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

// region — Companion

@HiltViewModel
class DashboardViewModel @Inject constructor(
    val brandingRepository: BrandingRepository,
    val xtreamContentRepository: XtreamContentRepository,
    val tmdbRepository: TmdbRepository,
    private val appUpdateService: UpdateApi,
    val deviceCapabilityDetector: DeviceCapabilityDetector,
    val playerSettingsStore: PlayerSettingsStore,
    val panelSnapshotStore: ExpiryTimer,
    val favoritesRepository: FavoritesRepository,
    val migrationService: FavoritesMigrationService,
    val favoritesBackupService: FavoritesBackupService,
    val accountsStore: AccountRepository,
    val notificationRepository: SubscriptionManager,
    val macAddressUtil: MacAddressResolver,
    val deviceProvisionService: DeviceProvisionService,
    private val authRepository: AuthRepository,
    @ApplicationContext val context: Context,
    val panelImageLoader: PanelImageLoader
) : ViewModel() {

    /**
     * Holds the logging tag, the pause before the first tab load and the key that
     * generateWebViewToken signs with.
     */
    companion object {
        private const val TAG = "DashboardViewModel"
        /**
         * initDashboard waits this long after setting up the trending rows, so the first tab
         * content starts 600 ms later.
         */
        private const val DEFERRED_PRELOAD_DELAY_MS = 600L
        private const val API_SECRET_KEY = "YOUR_API_SECRET_KEY"
    }
    // endregion

    // region — State
    private var attemptedTrendingRebuild = false
    /**
     * Created on first use by the getOrCreate methods, reused afterwards, and set back to null
     * only in onCleared.
     */
    private var cachedDashboardWebView: WebView? = null
    private var cachedUniBackgroundWebView: WebView? = null
    /**
     * One pause flag covers both WebViews; pause and resume check it first, so a repeated call
     * does nothing.
     */
    private var isWebViewPaused = false
    /**
     * Time of the last accepted runFullSecurityIfNeeded call; starting at 0 lets the first call
     * always pass the 30 minute throttle.
     */
    private var lastFullSecurityInitMs = 0L
    /**
     * Each tab-level and category-level load keeps its Job here; its loader cancels the stored Job
     * before storing the new one.
     */
    private var liveCategoriesJob: Job? = null
    private var liveChannelsJob: Job? = null
    private var movieCategoriesJob: Job? = null
    private var moviesJob: Job? = null
    private var seriesCategoriesJob: Job? = null
    private var seriesJob: Job? = null
    private var trendingRebuildJob: Job? = null

    /**
     * Evaluated once at construction; any exception from the native readiness checks counts as
     * false.
     */
    private val systemValid: Boolean = verifySystemConfig()

    val pendingNotifications = notificationRepository.store
    /**
     * Within this class it is only ever set to true, by checkSecurity and runFullSecurityInit.
     */
    internal val _securityBlocked = MutableStateFlow(false)
    val securityBlocked: StateFlow<Boolean> = _securityBlocked
    /**
     * Set to true by triggerMacRevoked, after it has tried to clear the session.
     */
    private val _macRevoked = MutableStateFlow(false)
    val macRevoked: StateFlow<Boolean> = _macRevoked
    /**
     * 30 × 60 × 1000 = 1,800,000 ms, the minimum gap between two full security runs.
     */
    private val fullSecurityInitIntervalMs = 30 * 60 * 1000L
    internal val _isRefreshingNotifications = MutableStateFlow(false)
    val isRefreshingNotifications: StateFlow<Boolean> = _isRefreshingNotifications.asStateFlow()

    /**
     * Kotlin runs initializers and init blocks in source order, so these two tasks start before
     * lastLoadedDashboardUrl, kidsKeywords, _uiState and the enrichment maps below are assigned;
     * the second one runs on the IO dispatcher.
     */
    init {
        viewModelScope.launch(block = DashboardTask(this, null, 0))
        viewModelScope.launch(Dispatchers.IO, block = DashboardTask(this, null, 1))
    }

    /**
     * Last URL passed to each reload method; a blank URL or the same URL again is skipped there.
     */
    private var lastLoadedDashboardUrl = ""
    private var lastLoadedBackgroundUrl = ""

    /**
     * matchesKidsKeyword tests these as lowercase substrings, so a short entry such as "kid" also
     * matches any longer word that contains it.
     */
    private val kidsKeywords = listOf(
        "infantil", "infantis", "animação", "live-actions", "kids", "kid", "desenhos", "desenho",
        "animes"
    )

    /**
     * runBlocking holds the calling thread until DashboardLoader returns, and its first read is
     * the _uiState initializer, so construction waits for it. The cast gives null for a null
     * result and throws for any other type.
     */
    val initialBrandingSnapshot: SettingsAccount? by lazy { runBlocking { DashboardLoader(this@DashboardViewModel, 5)() as SettingsAccount? } }

    /**
     * Same blocking pattern for the layout; only the _uiState initializer reads it.
     */
    private val initialEffectiveLayout: String? by lazy { runBlocking { DashboardLoader(this@DashboardViewModel, 6)() as String? } }

    /**
     * The start state is the empty home state with the blocking branding snapshot laid over it,
     * and each field falls back on its own when the branding is missing. Both gallery intervals
     * keep only values of 3 or more, so 5 stays 5, while 2 or null becomes 8. The section flags
     * start all on, and initDashboard narrows them later.
     */
    internal val _uiState = MutableStateFlow(run {
        val effectiveLayout = initialEffectiveLayout
        val initialBranding = initialBrandingSnapshot
        // The Java state has no defaults: an empty home state, then the branding fields by name.
        DashboardUiState(
            DashboardTab.HOME, null, null, null, true, true, false, null,
            emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(),
            emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), false, null,
            "manual", null, emptyList<Any>(), 8, null, null, "link", null, emptyList<Any>(), 8, null, null, null,
            false, null, false, false, false, SectionFlags(true, true, true)
        ).copy(
            logoUrl = initialBranding?.logoUrlCopy,
            backgroundUrl = initialBranding?.backgroundUrlCopy,
            dashboardLayout = effectiveLayout,
            cinematicShowSports = initialBranding?.cinematicShowSportsCopy ?: true,
            cinematicShowKids = initialBranding?.cinematicShowKidsCopy ?: true,
            uniDestaqueUrl = initialBranding?.uniDestaqueUrl,
            uniDestaqueMode = initialBranding?.uniDestaqueMode ?: "link",
            uniDestaqueBannerUrl = initialBranding?.uniDestaqueBannerUrlCopy,
            uniDestaqueGallery = initialBranding?.uniDestaqueGallery ?: emptyList<String>(),
            uniDestaqueGalleryInterval = initialBranding?.uniDestaqueGalleryInterval?.takeIf { it >= 3 } ?: 8,
            essenceWebViewMode = initialBranding?.essenceWebViewMode ?: "manual",
            essenceManualImageUrl = initialBranding?.essenceManualImageUrl,
            essenceGallery = initialBranding?.essenceGallery ?: emptyList<String>(),
            essenceGalleryInterval = initialBranding?.essenceGalleryInterval?.takeIf { it >= 3 } ?: 8,
            essenceAutoPhpUrl = initialBranding?.essenceAutoPhpUrlCopy,
            uniBackgroundMode = initialBranding?.uniBackgroundModeCopy,
            uniBackgroundImageUrl = initialBranding?.uniBackgroundImageUrlCopy,
            uniBackgroundAutoUrl = initialBranding?.uniBackgroundAutoUrl,
            contentSectionFlags = SectionFlags(
                live = true,
                vod = true,
                series = true
            )
        )
    })
    /**
     * Read-only view for the UI; all writes go through _uiState.
     */
    val uiState: StateFlow<DashboardUiState> = _uiState.asStateFlow()

    /**
     * Both maps use keys of the form "mediaType:tmdbId", for example "movie:550". InFlight holds a
     * key while its logo load runs and drops it when the load ends. Attempted keeps the keys whose
     * load finished without an exception, and those keys are not tried again.
     */
    val logoEnrichmentInFlight = ConcurrentHashMap<String, Boolean>()
    val logoEnrichmentAttempted = ConcurrentHashMap<String, Boolean>()

    /**
     * This block runs after _uiState exists. Each call launches its own coroutine and returns at
     * once, so their work can finish in any order.
     */
    init {
        loadBrandingData()
        checkForFavoritesMigration()
        observeKidsMode()
        viewModelScope.launch { initDashboard() }
    }
    // endregion

    private fun verifySystemConfig(): Boolean {
        // An exception from NativeApiBridge gives false rather than failing construction.
        return try {
            NativeApiBridge.isReady && !NativeApiBridge.isBlocked()
        } catch (e: Exception) { false }
    }

    private fun validateConfig() {
    }

    // region — Security Flow

    /** Re-checks the MAC provisioning and revokes access when the current account is no longer listed. */
    suspend fun verifyMacProvisionOrRevoke() {
        try {
            // Nothing is checked without a MAC. The provisioning call gets 2.5 s, and a timeout, a
            // missing body or success false leaves the accounts and the revoked flag untouched.
            val mac = macAddressUtil.getCanonicalMac()
            if (mac.isBlank()) return
            val response = withTimeoutOrNull(2500L) {
                deviceProvisionService.provisionByMac(mac)
            }
            val body = response?.body() ?: return
            if (!body.success) return

            // A successful reply that lists no provisioned accounts revokes at once, without
            // saving anything.
            if (!body.provisioned || body.accounts.isEmpty()) {
                triggerMacRevoked()
                return
            }

            val existingAccountId = accountsStore.getSelectedAccount()?.id
            // The selected account is kept only when some listed account builds the same id from
            // its username and server URL.
            val hasGlobalMatch = existingAccountId != null &&
                    body.accounts.any {
                        AccountRepository.buildAccountId(it.username, it.serverUrl) == existingAccountId
                    }
            // Otherwise the first listed account is chosen, so with no selection and accounts A
            // and B listed, A is saved as the best one.
            val bestAccountId = if (hasGlobalMatch) existingAccountId else {
                val primary = body.accounts.first()
                AccountRepository.buildAccountId(primary.username, primary.serverUrl)
            }

            // The list is saved before the revoke decision, so a revoked device still stores the
            // newest provisioned accounts.
            accountsStore.saveProvisionedAccounts(mac, body.accounts, bestAccountId)

            // Revoke only when an account was selected and no listed account matches it. For
            // example, a selected X with A and B listed saves A as the best account and then
            // revokes.
            if (existingAccountId == null || hasGlobalMatch) return

            triggerMacRevoked()
        } catch (e: Exception) { e.message }
    }

    suspend fun triggerMacRevoked() {
        try {
            // The flag below is set even when clearing the session throws.
            authRepository.clearSession()
        } catch (e: Exception) { e.message }
        _macRevoked.value = true
    }

    fun checkSecurityNow() {
        viewModelScope.launch { checkSecurity() }
    }

    fun runFullSecurityIfNeeded() {
        val now = System.currentTimeMillis()
        // A call 10 minutes after the last accepted one returns here. The timestamp is stored
        // before the launch, so a run that fails still waits out the full 30 minutes.
        if (now - lastFullSecurityInitMs < fullSecurityInitIntervalMs) return
        lastFullSecurityInitMs = now
        viewModelScope.launch(Dispatchers.IO) { runFullSecurityInit() }
    }

    fun refreshNotifications() {
        // Runs on the IO dispatcher, off the main thread.
        viewModelScope.launch(Dispatchers.IO, block = DashboardTask(this, null, 14))
    }

    fun dismissNotification(notificationId: String) {
        viewModelScope.launch {
            notificationRepository.dismiss(notificationId)
        }
    }
    // endregion

    // region — Tabs & Categories

    fun selectTab(tab: DashboardTab) {
        // The tab is stored before loading, so any loader that reads selectedTab sees the new tab.
        _uiState.value = _uiState.value.copy(selectedTab = tab)
        loadContentForTab(tab)
    }

    fun selectCategory(categoryId: String) {
        // The category id is read for the current tab; on HOME it has no meaning and is ignored.
        when (_uiState.value.selectedTab) {
            DashboardTab.LIVE -> loadChannelsForCategory(categoryId)
            DashboardTab.MOVIES -> loadMoviesForCategory(categoryId)
            DashboardTab.SERIES -> loadSeriesForCategory(categoryId)
            DashboardTab.HOME -> Unit
        }
    }

    fun loadContent() {
        val tab = _uiState.value.selectedTab
        loadContentForTab(tab)
    }

    private fun loadContentForTab(tab: DashboardTab) {
        when (tab) {
            // HOME only shows the trending rows; the other tabs load their categories through
            // their own Job.
            DashboardTab.HOME -> loadHomeContent()
            DashboardTab.LIVE -> loadLiveChannels()
            DashboardTab.MOVIES -> loadMovies()
            DashboardTab.SERIES -> loadSeries()
        }
    }

    private fun loadHomeContent() {
        viewModelScope.launch { loadHomeRows() }
    }

    private fun loadLiveChannels() {
        // The previous category load is cancelled first, so after a quick switch away and back
        // only the newest task writes to the state.
        liveCategoriesJob?.cancel()
        liveCategoriesJob = viewModelScope.launch(block = DashboardTask(this, null, 7))
    }

    private fun loadMovies() {
        movieCategoriesJob?.cancel()
        movieCategoriesJob = viewModelScope.launch(block = DashboardTask(this, null, 8))
    }

    private fun loadSeries() {
        seriesCategoriesJob?.cancel()
        seriesCategoriesJob = viewModelScope.launch(block = DashboardTask(this, null, 9))
    }

    fun loadSeriesForCategory(categoryId: String) {
        // Same cancel-then-launch pattern per category, so picking a second category stops
        // collecting the first category's flow.
        seriesJob?.cancel()
        seriesJob = viewModelScope.launch { loadCategoryItems(DashboardTab.SERIES, categoryId) }
    }

    fun loadMoviesForCategory(categoryId: String) {
        moviesJob?.cancel()
        moviesJob = viewModelScope.launch { loadCategoryItems(DashboardTab.MOVIES, categoryId) }
    }

    fun loadChannelsForCategory(categoryId: String) {
        liveChannelsJob?.cancel()
        liveChannelsJob = viewModelScope.launch { loadCategoryItems(DashboardTab.LIVE, categoryId) }
    }
    // endregion

    // region — Trending Content

    fun loadTrendingFromCache() {
        // The flags are read once here; a disabled section gives an empty row even when the
        // repository holds cached items.
        val flags = _uiState.value.contentSectionFlags
        val moviesAvailable = flags.movies
        val seriesAvailable = flags.series

        val cachedMovies = if (!moviesAvailable) emptyList() else (tmdbRepository.trendingMovies ?: emptyList())
        val cachedSeries = if (!seriesAvailable) emptyList() else (tmdbRepository.cachedTrending ?: emptyList())

        // In the mixed row, "movie" items follow the movies flag, "tv" items follow the series
        // flag, and any other media type is always kept. With series off, a "tv" entry is dropped
        // here.
        val allCached = (tmdbRepository.trendingAll ?: emptyList())
            .filter { item ->
                when {
                    item.mediaType == "movie" -> flags.movies
                    item.mediaType == "tv" -> seriesAvailable
                    else -> true
                }
            }

        // All three rows are replaced in one copy, so the UI never sees only part of the set
        // updated.
        _uiState.value = _uiState.value.copy(
            trendingMovies = cachedMovies,
            trendingSeries = cachedSeries,
            trendingAll = allCached
        )
    }

    fun loadTrendingFromProtoIfNeeded() {
        val currentState = _uiState.value
        // Any non-empty row skips the task; it launches only when all three rows are empty.
        val hasTrending = currentState.trendingAll.isNotEmpty() ||
                currentState.trendingMovies.isNotEmpty() ||
                currentState.trendingSeries.isNotEmpty()
        if (!hasTrending) {
            viewModelScope.launch(block = DashboardTask(this, null, 11))
        }
    }

    /** Rebuilds the trending rows once per ViewModel when all of them are still empty. */
    fun rebuildTrendingIfNeeded(reason: String) {
        if (attemptedTrendingRebuild) return
        // The flag is set before the emptiness test, so a call made while any row is filled still
        // uses up the one attempt.
        attemptedTrendingRebuild = true
        val currentState = _uiState.value
        if (currentState.trendingAll.isEmpty() &&
            currentState.trendingMovies.isEmpty() &&
            currentState.trendingSeries.isEmpty()
        ) {
            // A rebuild left over from earlier is cancelled before the new one starts.
            trendingRebuildJob?.cancel()
            trendingRebuildJob = viewModelScope.launch { rebuildTrending(reason) }
        }
    }

    fun ensureTrendingItemLogoLoaded(item: TrendingContent) {
        // Items without a positive TMDB id cannot be looked up, so they are skipped.
        if (item.tmdbIdValue <= 0) return

        val needsLogo = item.logoValue.isNullOrEmpty()
        val needsCertification = item.certificationValue.isNullOrEmpty()
        // Work is needed when either the logo or the certification is missing.
        if (!needsLogo && !needsCertification) return

        val key = item.mediaType + ":" + item.tmdbIdValue
        if (logoEnrichmentAttempted.containsKey(key)) return
        // putIfAbsent is atomic, so of two concurrent calls for "tv:1399" only the first gets null
        // and launches; the second sees the stored true and returns.
        if (logoEnrichmentInFlight.putIfAbsent(key, true) != null) return

        viewModelScope.launch { loadTrendingItemLogo(key, item) }
    }

    fun enrichTrendingImagesInBackground() {
        viewModelScope.launch(block = DashboardTask(this, null, 4))
    }
    // endregion

    // region — Favorites & Migration
    private fun checkForFavoritesMigration() {
        viewModelScope.launch(block = FavoritesMigrationCheckTask(this, null))
    }

    fun migrateFromOldAccount() {
        // Nothing happens when no old account is offered; the other-device flag makes runMigration
        // merge instead of moving.
        val oldAccountInfo = _uiState.value.oldAccountForMigration ?: return
        val isFromOtherDevice = _uiState.value.isFromOtherDevice

        viewModelScope.launch { runMigration(oldAccountInfo, isFromOtherDevice) }
    }

    fun dismissMigrationDialog() {
        viewModelScope.launch { refuseMigration() }
    }

    private fun observeKidsMode() {
        viewModelScope.launch(block = DashboardTask(this, null, 12))
    }

    fun activateKidsModeWithRefresh() {
        viewModelScope.launch { activateKidsMode() }
    }

    fun matchesKidsKeyword(name: String): Boolean {
        // Lowercasing with Locale.ROOT gives the same result on every device locale. "Desenhos
        // Animados" becomes "desenhos animados", which contains "desenho" and so matches.
        val lower = name.lowercase(Locale.ROOT)
        return kidsKeywords.any { lower.contains(it) }
    }
    // endregion

    // region — Branding
    private fun loadBrandingData() {
        viewModelScope.launch { applyBranding() }
    }

    /** Section flags of the matching Xtream server win over the branding defaults when any section is off. */
    suspend fun resolveSectionFlags(branding: SettingsAccount): SectionFlags {
        // The current Xtream URL comes from a DashboardTask run on the IO dispatcher; a null URL
        // means no server can match.
        val currentXtreamUrl = withContext(Dispatchers.IO, DashboardTask<String?>(this, null, 15))

        val matchingServer = if (currentXtreamUrl != null) {
            // Servers match only on the part after the last slash, so URLs on different hosts that
            // end in the same segment match, and a URL ending in a slash compares an empty
            // segment.
            branding.xtreamServers.firstOrNull { server ->
                currentXtreamUrl.substringAfterLast('/') == server.serverUrl.substringAfterLast('/')
            }
        } else null

        // A matching server with all three sections on falls through to the branding flags, while
        // one with movies off returns its own three flags.
        if (matchingServer != null &&
            !(matchingServer.liveTvEnabled && matchingServer.moviesEnabled && matchingServer.seriesEnabled)
        ) {
            return SectionFlags(
                live = matchingServer.liveTvEnabled,
                vod = matchingServer.moviesEnabled,
                series = matchingServer.seriesEnabled
            )
        }

        return SectionFlags(
            live = branding.liveTvEnabledCopy,
            vod = branding.moviesEnabledCopy,
            series = branding.seriesEnabled
        )
    }
    // endregion

    // region — Panel Cache & WebView
    fun resumeDashboardWebView() {
        // Does nothing unless pauseDashboardWebView ran last.
        if (!isWebViewPaused) return
        cachedDashboardWebView?.let { webView ->
            webView.onResume()
            // WebView timers are global to the process, so resuming them affects every WebView in
            // the app, not only these two.
            webView.resumeTimers()
        }
        cachedUniBackgroundWebView?.let { webView ->
            webView.onResume()
            webView.resumeTimers()
        }
        isWebViewPaused = false
    }

    private fun generateNonce(): String {
        // A random UUID with its dashes removed, which leaves 32 hexadecimal characters.
        return UUID.randomUUID().toString().replace("-", "")
    }

    /** Signs the current Unix timestamp with HMAC-SHA256; returns the hex signature and the timestamp. */
    private fun generateWebViewToken(): Pair<String, String> {
        // Unix time in whole seconds, joined with "webview" by StringUtils.concat and then signed
        // with API_SECRET_KEY.
        val timestamp = (System.currentTimeMillis() / 1000).toString()
        val dataToSign = StringUtils.concat(timestamp, "webview")
        val mac = Mac.getInstance("HmacSHA256")
        val key = SecretKeySpec(API_SECRET_KEY.toByteArray(Charsets.UTF_8), "HmacSHA256")
        mac.init(key)
        val hash = mac.doFinal(dataToSign.toByteArray(Charsets.UTF_8))
        // Each of the 32 HMAC-SHA256 bytes becomes two lowercase hex digits, which gives a
        // 64-character signature.
        val sig = hash.joinToString("") { "%02x".format(it) }
        return Pair(sig, timestamp)
    }

    fun buildAuthenticatedUrl(baseUrl: String): String {
        val token = generateWebViewToken()
        val b = StringBuilder()
        b.append(baseUrl)
        // The separator is "&" when the URL already has a query, so "page" becomes
        // "page?webview_token=..." while "page?a=1" becomes "page?a=1&webview_token=...".
        b.append(if (baseUrl.contains("?")) "&" else "?")
        b.append("webview_token=").append(token.first)
        b.append("&webview_ts=").append(token.second)
        // webview_ts is in seconds while _t is in milliseconds, so each call adds a fresh
        // millisecond value.
        b.append("&_t=").append(System.currentTimeMillis())
        return b.toString()
    }

    fun getOrCreateDashboardWebView(context: Context, baseUrl: String): WebView {
        // The base URL is used only when the view is first created; later calls return the cached
        // view unchanged, whatever URL they pass.
        return cachedDashboardWebView ?: createDashboardWebView(context, baseUrl).also {
            cachedDashboardWebView = it
        }
    }

    fun getOrCreateUniBackgroundWebView(context: Context, url: String): WebView {
        return cachedUniBackgroundWebView ?: createUniBackgroundWebView(context, url).also {
            cachedUniBackgroundWebView = it
        }
    }

    private fun createDashboardWebView(context: Context, baseUrl: String): WebView {
        return WebView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // A fixed background colour shows until the page draws.
            setBackgroundColor(Color.parseColor("#1a1a2e"))
            CookieManager.getInstance().setAcceptCookie(true)
            // Third-party cookies are set per WebView, so they are enabled on this instance, while
            // first-party cookies go through the global CookieManager.
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
            settings.apply {
                // JavaScript, DOM storage and the database are on, and file and content URLs are
                // blocked. Media may play without a user gesture, and mixed content runs in
                // compatibility mode.
                setJavaScriptEnabled(true)
                setJavaScriptCanOpenWindowsAutomatically(true)
                setDomStorageEnabled(true)
                setDatabaseEnabled(true)
                setAllowFileAccess(false)
                setAllowContentAccess(false)
                setLoadWithOverviewMode(true)
                setUseWideViewPort(true)
                setBuiltInZoomControls(true)
                setDisplayZoomControls(false)
                setSupportZoom(true)
                setSupportMultipleWindows(false)
                setLoadsImagesAutomatically(true)
                setBlockNetworkImage(false)
                setBlockNetworkLoads(false)
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                cacheMode = WebSettings.LOAD_DEFAULT
                setMediaPlaybackRequiresUserGesture(false)
                userAgentString = "CBPlayer-Android/3.3"
            }
            // The clients get 0 here and 1 for the background view.
            webChromeClient = DashboardChromeClient(0)
            webViewClient = DashboardWebViewClient(0)
            // This builds the same query as buildAuthenticatedUrl, so a change to the token
            // parameters has to be made in both places.
            val token = generateWebViewToken()
            val authUrl = baseUrl + (if (baseUrl.contains("?")) "&" else "?") +
                    "webview_token=${token.first}&webview_ts=${token.second}&_t=${System.currentTimeMillis()}"
            loadUrl(authUrl)
        }
    }

    /**
     * Same settings as the dashboard view; only the client argument and the URL differ.
     */
    private fun createUniBackgroundWebView(context: Context, backgroundUrl: String): WebView {
        return WebView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setBackgroundColor(Color.parseColor("#1a1a2e"))
            CookieManager.getInstance().setAcceptCookie(true)
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
            settings.apply {
                setJavaScriptEnabled(true)
                setJavaScriptCanOpenWindowsAutomatically(true)
                setDomStorageEnabled(true)
                setDatabaseEnabled(true)
                setAllowFileAccess(false)
                setAllowContentAccess(false)
                setLoadWithOverviewMode(true)
                setUseWideViewPort(true)
                setBuiltInZoomControls(true)
                setDisplayZoomControls(false)
                setSupportZoom(true)
                setSupportMultipleWindows(false)
                setLoadsImagesAutomatically(true)
                setBlockNetworkImage(false)
                setBlockNetworkLoads(false)
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                cacheMode = WebSettings.LOAD_DEFAULT
                setMediaPlaybackRequiresUserGesture(false)
                userAgentString = "CBPlayer-Android/3.3"
            }
            webChromeClient = DashboardChromeClient(1)
            webViewClient = DashboardWebViewClient(1)
            val token = generateWebViewToken()
            val authUrl = backgroundUrl + (if (backgroundUrl.contains("?")) "&" else "?") +
                    "webview_token=${token.first}&webview_ts=${token.second}&_t=${System.currentTimeMillis()}"
            loadUrl(authUrl)
        }
    }

    fun pauseDashboardWebView() {
        // Both views are paused together, and the guard makes a second pause a no-op.
        if (isWebViewPaused) return
        cachedDashboardWebView?.let { webView ->
            webView.onPause()
            // pauseTimers is process-wide for WebView, so while paused, JavaScript timers stop in
            // every WebView of the app.
            webView.pauseTimers()
        }
        cachedUniBackgroundWebView?.let { webView ->
            webView.onPause()
            webView.pauseTimers()
        }
        isWebViewPaused = true
    }

    override fun onCleared() {
        super.onCleared()
        // The views are destroyed, and the fields are set to null so that no later getOrCreate
        // call returns a destroyed view.
        cachedDashboardWebView?.let { webView ->
            webView.destroy()
            cachedDashboardWebView = null
        }
        cachedUniBackgroundWebView?.let { webView ->
            webView.destroy()
            cachedUniBackgroundWebView = null
        }
    }
    // endregion

    // region — Jobs

    /**
     * Start of the dashboard: lite, essence and uni skins skip the trending rows; the others apply
     * the section flags of the branding and fill the rows from the caches. The content of the tab
     * loads after a short delay in every skin.
     */
    private suspend fun initDashboard() {
        // Each read falls back on failure: lite mode off, an empty preferred skin, or null
        // branding.
        val forceLite = try { playerSettingsStore.isLiteModeEnabled() } catch (_: Exception) { false }
        // Cancellation is rethrown so that clearing the ViewModel stops start-up; any other error
        // leaves the branding null.
        val branding = try { brandingRepository.launchFetch(false) } catch (e: CancellationException) { throw e } catch (_: Exception) { null }
        val preferredSkin = try { playerSettingsStore.loadSettings().dashboardLayoutOverride } catch (_: Exception) { "" }
        // Lite mode wins, then the stored skin, then the branding layout (default "cinematic").
        // Branding forces lite only on low-end devices.
        val skin = if (forceLite) "lite" else if (preferredSkin.isNotBlank()) preferredSkin.lowercase(Locale.ROOT) else {
            val layout = (branding?.dashboardLayoutCopy ?: "cinematic").lowercase(Locale.ROOT)
            // On a low-end device with forceLiteMode on, the branding layout becomes "lite"; on
            // other devices the branding layout stands.
            if (branding?.forceLiteMode == true && deviceCapabilityDetector.isLowEndDevice()) "lite" else layout
        }
        // For example, a stored "Essence" is lowercased to "essence", skips this block and goes
        // straight to the delay.
        if (skin != "lite" && skin != "essence" && skin != "uni") {
            if (branding != null) {
                val flags = resolveSectionFlags(branding)
                // The state is replaced only when the resolved flags differ from the current ones.
                if (_uiState.value.contentSectionFlags != flags) {
                    _uiState.value = _uiState.value.copy(contentSectionFlags = flags)
                }
            }
            // The in-memory rows are shown first, before any IO work.
            loadTrendingFromCache()
            // The stored rows are shown again when the proto cache holds valid ones.
            try {
                // The loader result is cast to Boolean, and true triggers a second read from
                // memory. Errors other than cancellation are dropped, so the rows already shown
                // stay.
                val cacheUpdated = withContext(Dispatchers.IO) { DashboardLoader(this@DashboardViewModel, 10)() as Boolean }
                if (cacheUpdated) loadTrendingFromCache()
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
            }
            // If the rows are still empty, the cache task launches.
            loadTrendingFromProtoIfNeeded()
        }
        // The tab is read after the delay, so a tab chosen during those 600 ms is the one that
        // loads.
        delay(DEFERRED_PRELOAD_DELAY_MS)
        loadContent()
    }

    /** Logo, background, layout and panel blocks of the branding, into the state. */
    private suspend fun applyBranding() {
        // A failed fetch returns early and leaves the constructor's snapshot values in place.
        val branding = try {
            brandingRepository.launchFetch(false)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return
        }
        // A null or failed layout keeps the current layout.
        val layout = try { DashboardLoader(this, 6)() as String? } catch (_: Exception) { null }
        // Unlike the start state, most fields take the fetched values directly. The two modes fall
        // back to "manual" and "link", and the two gallery intervals fall back to 8 below 3.
        // homeMessage is set only here.
        _uiState.value = _uiState.value.copy(
            logoUrl = branding.logoUrlCopy,
            backgroundUrl = branding.backgroundUrlCopy,
            dashboardLayout = layout ?: _uiState.value.dashboardLayout,
            cinematicShowSports = branding.cinematicShowSportsCopy,
            cinematicShowKids = branding.cinematicShowKidsCopy,
            homeMessage = branding.headerText,
            essenceWebViewMode = branding.essenceWebViewMode ?: "manual",
            essenceManualImageUrl = branding.essenceManualImageUrl,
            essenceGallery = branding.essenceGallery,
            essenceGalleryInterval = branding.essenceGalleryInterval.takeIf { it >= 3 } ?: 8,
            essenceAutoPhpUrl = branding.essenceAutoPhpUrlCopy,
            uniDestaqueUrl = branding.uniDestaqueUrl,
            uniDestaqueMode = branding.uniDestaqueMode ?: "link",
            uniDestaqueBannerUrl = branding.uniDestaqueBannerUrlCopy,
            uniDestaqueGallery = branding.uniDestaqueGallery,
            uniDestaqueGalleryInterval = branding.uniDestaqueGalleryInterval.takeIf { it >= 3 } ?: 8,
            uniBackgroundMode = branding.uniBackgroundModeCopy,
            uniBackgroundImageUrl = branding.uniBackgroundImageUrlCopy,
            uniBackgroundAutoUrl = branding.uniBackgroundAutoUrl
        )
    }

    /** One security check now; a failure blocks the screen. */
    private fun checkSecurity() {
        // A failed native check blocks the screen; a passing check leaves any earlier block in
        // place.
        if (!NativeApiBridge.performSecurityCheck()) {
            _securityBlocked.value = true
        }
    }

    /** The branding is fetched again (its licence and package checks run) and the MAC provisioning re-checked. */
    private suspend fun runFullSecurityInit() {
        try {
            // The fetch is called with true here, unlike the false used at start-up. Errors other
            // than cancellation are dropped, and the panel check below runs either way.
            brandingRepository.launchFetch(true)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) { e.message }
        // A disallowed panel sets the block; an allowed one does not clear it.
        if (!brandingRepository.isPanelAllowed()) _securityBlocked.value = true
        // The MAC check runs last, in the same IO coroutine.
        verifyMacProvisionOrRevoke()
    }

    /** The home tab shows the trending rows: from memory, else from the proto cache, else rebuilt. */
    private fun loadHomeRows() {
        // Loading and any error left by a category load are cleared here, because the home tab has
        // no load of its own that would clear them.
        _uiState.value = _uiState.value.copy(isLoading = false, errorMessage = null)
        loadTrendingFromCache()
        loadTrendingFromProtoIfNeeded()
    }

    /** Channels, movies or series of one category of the chosen tab. */
    private suspend fun loadCategoryItems(tab: DashboardTab, categoryId: String) {
        // Loading is switched on and the old error cleared before the flow starts.
        _uiState.value = _uiState.value.copy(isLoading = true, errorMessage = null)
        // The resource is picked up front so the catch block can format it.
        val errorText = when (tab) {
            DashboardTab.LIVE -> R.string.dashboard_error_load_channels
            DashboardTab.MOVIES -> R.string.dashboard_error_load_movies
            else -> R.string.dashboard_error_load_series
        }
        try {
            val items: kotlinx.coroutines.flow.Flow<Result<List<Any>>> = when (tab) {
                DashboardTab.LIVE -> xtreamContentRepository.getCategoryChannelsFlow(categoryId)
                DashboardTab.MOVIES -> xtreamContentRepository.getMoviesFlow(categoryId)
                else -> xtreamContentRepository.getSeriesFlow(categoryId)
            }
            // Each emission is handled in turn. A success stores the list for the tab and clears
            // the error, an error keeps the previous list and shows its message, and any other
            // result leaves the state as it is.
            items.collect { result ->
                when (result) {
                    is Result.Success -> _uiState.value = when (tab) {
                        DashboardTab.LIVE -> _uiState.value.copy(isLoading = false, liveChannels = result.data, errorMessage = null)
                        DashboardTab.MOVIES -> _uiState.value.copy(isLoading = false, movies = result.data, errorMessage = null)
                        else -> _uiState.value.copy(isLoading = false, series = result.data, errorMessage = null)
                    }
                    is Result.Error -> _uiState.value = _uiState.value.copy(isLoading = false, errorMessage = result.message)
                    else -> Unit
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A thrown exception is shown through the tab's string resource, with the exception
            // message as its argument.
            _uiState.value = _uiState.value.copy(isLoading = false, errorMessage = context.getString(errorText, e.message))
        }
    }

    /** The trending rows are built again from TMDB and matched with the catalogue. */
    private suspend fun rebuildTrending(reason: String) {
        // The loading flag is cleared in finally, so it never stays on after a failure.
        _uiState.value = _uiState.value.copy(isTrendingLoading = true)
        try {
            // preloadHome runs on IO; false leaves the rows untouched and skips enrichment.
            val loaded = withContext(Dispatchers.IO) { tmdbRepository.preloadHome() }
            if (loaded) {
                loadTrendingFromCache()
                // Image enrichment starts only after a successful preload.
                enrichTrendingImagesInBackground()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Failures are only logged, together with the reason given by the caller.
            Log.d(TAG, "trending rebuild ($reason) failed: ${e.message}")
        } finally {
            _uiState.value = _uiState.value.copy(isTrendingLoading = false)
        }
    }

    /** Title logo and age rating of one trending item, put back into the rows that hold it. */
    private suspend fun loadTrendingItemLogo(key: String, item: TrendingContent) {
        try {
            val updated = withContext(Dispatchers.IO) {
                // The logo step runs first, and the certification is fetched only when it is still
                // empty afterwards.
                var enriched = tmdbRepository.ensureTrendingLogo(item)
                if (enriched.certification.isNullOrEmpty()) {
                    enriched = enriched.copy(certification = tmdbRepository.getCertification(item.tmdbId, item.mediaType))
                }
                // An unchanged item means there is nothing to write, so no cache is touched.
                if (enriched == item) {
                    false
                } else {
                    // The local extension replaces every entry with the same id and media type; a
                    // null list stays null.
                    fun List<TrendingContent>?.withItem() = this?.map {
                        if (it.tmdbId == item.tmdbId && it.mediaType == item.mediaType) enriched else it
                    }
                    // All three caches are updated, because the same title can appear in more than
                    // one row.
                    tmdbRepository.setCachedMovies(tmdbRepository.trendingMovies.withItem())
                    tmdbRepository.setCachedSeries(tmdbRepository.cachedTrending.withItem())
                    tmdbRepository.setTrendingWeek(tmdbRepository.trendingAll.withItem())
                    true
                }
            }
            // The rows are read again from the caches just written.
            if (updated) loadTrendingFromCache()
            // The key is marked attempted only when the step returns without throwing.
            logoEnrichmentAttempted[key] = true
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
        } finally {
            // The key is always removed, so a failed load can be started again by a later
            // ensureTrendingItemLogoLoaded call.
            logoEnrichmentInFlight.remove(key)
        }
    }

    /** The offered migration is refused: the dialog closes and the same old account is not offered again. */
    private suspend fun refuseMigration() {
        // The offered account is read before the state below clears it.
        val oldAccount = _uiState.value.oldAccountForMigration
        // The dialog closes first, so it closes even when no old account was offered, no account
        // is active or the save fails.
        _uiState.value = _uiState.value.copy(showMigrationDialog = false, oldAccountForMigration = null, isFromOtherDevice = false)
        if (oldAccount == null) return
        try {
            val account = accountsStore.getActiveAccount() ?: return
            // The refusal is stored as the pair of current and old user keys, the same pair that
            // runMigration saves.
            favoritesRepository.saveMigrationRefusal(FavoritesHelper.generateUserKey(account), oldAccount.userKey)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) { e.message }
    }

    /** Kids mode is switched on and the content of the current tab loaded again for it. */
    private suspend fun activateKidsMode() {
        // The setting is saved before the state flag and the reload, so loadContent runs with kids
        // mode already stored.
        playerSettingsStore.setKidsModeActive(true)
        _uiState.value = _uiState.value.copy(kidsModeEnabled = true)
        loadContent()
    }

    /**
     * Moves the favourites of the old account to the current one; those found on another device
     * are merged from its panel backup. Either way the pair is not offered again.
     */
    private suspend fun runMigration(info: OldAccountInfo, merge: Boolean) {
        _uiState.value = _uiState.value.copy(isMigrating = true)
        try {
            // With no active account the method returns before any change; finally still clears
            // isMigrating while the dialog stays open.
            val currentAccount = accountsStore.getActiveAccount() ?: return
            val currentUserKey = FavoritesHelper.generateUserKey(currentAccount)
            if (merge) {
                migrationService.mergeFavoritesFromOtherDevice(info.userKey, currentUserKey)
            } else {
                migrationService.migrateFavorites(info.userKey, currentUserKey)
            }
            // The backup runs on the Default dispatcher.
            withContext(Dispatchers.Default) { refreshFavorites(currentUserKey) }
            // The refusal is saved only after the move or merge returns, so a failure above skips
            // it and the offer stays open.
            favoritesRepository.saveMigrationRefusal(currentUserKey, info.userKey)
            _uiState.value = _uiState.value.copy(showMigrationDialog = false, oldAccountForMigration = null, isFromOtherDevice = false)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // On failure the dialog stays open and the error message is set.
            _uiState.value = _uiState.value.copy(
                errorMessage = context.getString(R.string.dashboard_error_migrate_favorites, e.message)
            )
        } finally {
            _uiState.value = _uiState.value.copy(isMigrating = false)
        }
    }

    /** After a migration the favourites of the new key are backed up on the panel. */
    suspend fun refreshFavorites(userKey: String) {
        try {
            // Backup errors other than cancellation are dropped, so a failed backup never turns a
            // finished migration into an error.
            favoritesBackupService.saveBackupWithRetry(userKey)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) { e.message }
    }
    // endregion

    // region — WebView Loading Control
    fun reloadDashboardWebViewIfNeeded(context: Context, url: String) {
        // Blank URLs are ignored, and the same URL twice in a row loads only once.
        if (url.isBlank()) return
        if (url == lastLoadedDashboardUrl) return
        // The URL is recorded before the load, so a load that throws is not retried for the same
        // URL.
        lastLoadedDashboardUrl = url
        try {
            // On the first call, creating the view already loads the URL with a token, and the
            // line below loads it again with a new token.
            val wv = getOrCreateDashboardWebView(context, url)
            val authUrl = buildAuthenticatedUrl(url)
            wv.loadUrl(authUrl)
            Log.d(TAG, "🔄 WebView central recarregado com nova URL: $url")
        } catch (e: Throwable) { e.message }
    }

    fun reloadBackgroundWebViewIfNeeded(context: Context, url: String) {
        if (url.isBlank()) return
        if (url == lastLoadedBackgroundUrl) return
        // Same guard as the dashboard view: the URL is recorded before loading, so a failure is
        // not retried for that URL.
        lastLoadedBackgroundUrl = url
        try {
            // If this call creates the background view, it loads the URL once on creation and
            // again with a fresh token below.
            val wv = getOrCreateUniBackgroundWebView(context, url)
            val authUrl = buildAuthenticatedUrl(url)
            wv.loadUrl(authUrl)
            Log.d(TAG, "🔄 WebView background recarregado com nova URL: $url")
        } catch (e: Throwable) { e.message }
    }
    // endregion
}
