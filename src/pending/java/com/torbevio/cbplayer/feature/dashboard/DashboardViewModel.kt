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
import app.core.ApiResult
import app.core.AuthRepository
import app.core.BrandingRepository
import app.core.DashboardChromeClient
import app.core.DashboardCoroutine
import app.core.DashboardInitTask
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
import app.core.FavoritesMigrationCoroutine
import app.core.HomeContentTask
import app.core.MacAddressResolver
import app.core.NativeApiBridge
import app.core.PlayerSettingsStore
import app.core.RefreshTask
import app.core.ScopedAction
import app.core.SectionFlags
import app.core.SecurityCheckTask
import app.core.SettingsAccount
import app.core.StringFormats
import app.core.SubscriptionManager
import app.core.SuspendTask
import app.core.TmdbRepository
import app.core.TrendingContent
import app.core.UpdateApi
import app.core.ValueProvider
import app.core.ViewModelTask
import app.core.XtreamContentRepository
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
import kotlinx.coroutines.Dispatchers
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
     * Shared constants for logging, the preload delay and the key that signs WebView tokens.
     */
    companion object {
        private const val TAG = "DashboardViewModel"
        private const val DEFERRED_PRELOAD_DELAY_MS = 600L
        private const val API_SECRET_KEY = "YOUR_API_SECRET_KEY"
    }
    // endregion

    // region — State
    private var attemptedTrendingRebuild = false
    private var cachedDashboardWebView: WebView? = null
    private var cachedUniBackgroundWebView: WebView? = null
    private var isWebViewPaused = false
    private var lastFullSecurityInitMs = 0L
    private var liveCategoriesJob: Job? = null
    private var liveChannelsJob: Job? = null
    private var movieCategoriesJob: Job? = null
    private var moviesJob: Job? = null
    private var seriesCategoriesJob: Job? = null
    private var seriesJob: Job? = null
    private var trendingRebuildJob: Job? = null

    /**
     * Any exception from the native bridge counts as an invalid system, never as a crash.
     */
    private val systemValid: Boolean = verifySystemConfig()

    val pendingNotifications = notificationRepository.store
    private val _securityBlocked = MutableStateFlow(false)
    val securityBlocked: StateFlow<Boolean> = _securityBlocked
    private val _macRevoked = MutableStateFlow(false)
    val macRevoked: StateFlow<Boolean> = _macRevoked
    private val fullSecurityInitIntervalMs = 30 * 60 * 1000L
    private val _isRefreshingNotifications = MutableStateFlow(false)
    val isRefreshingNotifications: StateFlow<Boolean> = _isRefreshingNotifications.asStateFlow()

    init {
        viewModelScope.launch(block = DashboardTask(this, null, 0))
        viewModelScope.launch(Dispatchers.IO, block = DashboardTask(this, null, 1))
    }

    private var lastLoadedDashboardUrl = ""
    private var lastLoadedBackgroundUrl = ""

    private val kidsKeywords = listOf(
        "infantil", "infantis", "animação", "live-actions", "kids", "kid", "desenhos", "desenho",
        "animes"
    )

    val initialBrandingSnapshot: SettingsAccount? by lazy { runBlocking { DashboardLoader(this@DashboardViewModel, 5)() as SettingsAccount? } }

    private val initialEffectiveLayout: String? by lazy { runBlocking { DashboardLoader(this@DashboardViewModel, 6)() as String? } }

    /**
     * The initial state is built from the lazily read branding snapshot and layout, so the first
     * frame can show branding before the async load in init finishes.
     */
    private val _uiState = MutableStateFlow(run {
        val effectiveLayout = initialEffectiveLayout
        val initialBranding = initialBrandingSnapshot
        DashboardUiState(
            logoUrl = initialBranding?.logoUrlCopy,
            backgroundUrl = initialBranding?.backgroundUrlCopy,
            effectiveLayout = effectiveLayout,
            quickShowType = initialBranding?.quickShowType,
            quickShowPlayerType = initialBranding?.quickShowPlayerType ?: "link",
            accountDisplayName = initialBranding?.accountDisplayName,
            quickShowProviders = initialBranding?.quickShowProviders ?: emptyList(),
            quickShowInterval = initialBranding?.quickShowInterval?.takeIf { it >= 3 } ?: 8,
            kidsVodUrl = initialBranding?.kidsVodUrl,
            kidsVodCategories = initialBranding?.kidsVodCategories ?: emptyList(),
            kidsVodInterval = initialBranding?.kidsVodInterval?.takeIf { it >= 3 } ?: 8,
            homePlayerUrl = initialBranding?.homePlayerUrl,
            livePlayerUrl = initialBranding?.livePlayerUrl,
            moviesPlayerUrl = initialBranding?.moviesPlayerUrl,
            contentSectionFlags = SectionFlags(
                liveTvEnabled = true,
                moviesEnabled = true,
                seriesEnabled = true
            )
        )
    })
    val uiState: StateFlow<DashboardUiState> = _uiState.asStateFlow()

    val logoEnrichmentInFlight = ConcurrentHashMap<String, Boolean>()
    val logoEnrichmentAttempted = ConcurrentHashMap<String, Boolean>()

    init {
        loadBrandingData()
        checkForFavoritesMigration()
        observeKidsMode()
        viewModelScope.launch(block = DashboardInitTask(this, null))
    }
    // endregion

    private fun verifySystemConfig(): Boolean {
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
            val mac = macAddressUtil.getCanonicalMac()
            if (mac.isBlank()) return
            // The provisioning call is capped at 2.5 s. On timeout the result is null, and the
            // next line returns without changing any accounts or revoking access.
            val response = withTimeoutOrNull(2500L) {
                deviceProvisionService.provisionByMac(mac)
            }
            val body = response?.body() ?: return
            // An unsuccessful response is treated as "no answer", not as a revocation, so server
            // errors never log the user out.
            if (!body.success) return

            // A successful answer that says the device is not provisioned, or lists no accounts,
            // revokes access right away.
            if (!body.provisioned || body.accounts.isEmpty()) {
                triggerMacRevoked()
                return
            }

            val existingAccountId = accountsStore.getSelectedAccount()?.id
            // Accounts are compared by the id that AccountRepository builds from server URL and
            // username. Without a selected account there can be no match.
            val hasGlobalMatch = existingAccountId != null &&
                    body.accounts.any {
                        AccountRepository.buildAccountId(it.serverUrl, it.username) == existingAccountId
                    }
            // The current selection is kept when the server still lists it. Otherwise the first
            // listed account becomes the preferred one.
            val bestAccountId = if (hasGlobalMatch) existingAccountId else {
                val primary = body.accounts.first()
                AccountRepository.buildAccountId(primary.serverUrl, primary.username)
            }

            // The provisioned list is stored before the revoke decision, so the local accounts
            // reflect the server even when access is revoked next.
            accountsStore.saveProvisionedAccounts(mac, body.accounts, bestAccountId)

            // Revoke only when a selected account existed and the server no longer lists it. A
            // device with no prior selection just adopts the new list.
            if (existingAccountId == null || hasGlobalMatch) return

            triggerMacRevoked()
        } catch (e: Exception) { e.message }
    }

    suspend fun triggerMacRevoked() {
        try {
            // A failure while clearing the session is swallowed so the revoked flag below is still
            // raised.
            authRepository.clearSession()
        } catch (e: Exception) { e.message }
        _macRevoked.value = true
    }

    fun checkSecurityNow() {
        viewModelScope.launch(block = SecurityCheckTask(this, null, 0))
    }

    fun runFullSecurityIfNeeded() {
        val now = System.currentTimeMillis()
        // Full security checks are throttled to one per 30 minutes (30 * 60 * 1000 = 1,800,000
        // ms). A call 10 minutes after the last run returns here without launching anything.
        if (now - lastFullSecurityInitMs < fullSecurityInitIntervalMs) return
        // The timestamp is recorded before the check is launched, so a failing or slow check still
        // counts as a run and is not retried until the interval has passed.
        lastFullSecurityInitMs = now
        viewModelScope.launch(Dispatchers.IO, block = SecurityCheckTask(this, null, 1))
    }

    fun refreshNotifications() {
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
        _uiState.value = _uiState.value.copy(selectedTab = tab)
        loadContentForTab(tab)
    }

    fun selectCategory(categoryId: String) {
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
            DashboardTab.HOME -> loadHomeContent()
            DashboardTab.LIVE -> loadLiveChannels()
            DashboardTab.MOVIES -> loadMovies()
            DashboardTab.SERIES -> loadSeries()
        }
    }

    private fun loadHomeContent() {
        viewModelScope.launch(block = HomeContentTask(this, null))
    }

    private fun loadLiveChannels() {
        // Each load cancels the previous job of the same kind, so a late result from an older
        // request cannot overwrite a newer one.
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
        seriesJob?.cancel()
        // The category id is passed into the coroutine. Switching categories quickly cancels the
        // earlier fetch.
        seriesJob = viewModelScope.launch(block = DashboardCoroutine(categoryId, this, null, 4))
    }

    fun loadMoviesForCategory(categoryId: String) {
        moviesJob?.cancel()
        moviesJob = viewModelScope.launch(block = DashboardCoroutine(categoryId, this, null, 3))
    }

    fun loadChannelsForCategory(categoryId: String) {
        liveChannelsJob?.cancel()
        liveChannelsJob = viewModelScope.launch(block = DashboardCoroutine(categoryId, this, null, 2))
    }
    // endregion

    // region — Trending Content

    fun loadTrendingFromCache() {
        val flags = _uiState.value.contentSectionFlags
        val moviesAvailable = flags.moviesEnabled
        val seriesAvailable = flags.seriesEnabled

        // Sections that are turned off always yield empty rows, whatever the repository has
        // cached.
        val cachedMovies = if (!moviesAvailable) emptyList() else (tmdbRepository.trendingMovies ?: emptyList())
        val cachedSeries = if (!seriesAvailable) emptyList() else (tmdbRepository.cachedTrending ?: emptyList())

        // Mixed trending keeps items of any other media type. Only "movie" and "tv" are filtered
        // by the section flags.
        val allCached = (tmdbRepository.trendingAll ?: emptyList())
            .filter { item ->
                when {
                    item.mediaType == "movie" -> flags.moviesEnabled
                    item.mediaType == "tv" -> seriesAvailable
                    else -> true
                }
            }

        _uiState.value = _uiState.value.copy(
            trendingMovies = cachedMovies,
            trendingSeries = cachedSeries,
            trendingAll = allCached
        )
    }

    fun loadTrendingFromProtoIfNeeded() {
        val currentState = _uiState.value
        val hasTrending = currentState.trendingAll.isNotEmpty() ||
                currentState.trendingMovies.isNotEmpty() ||
                currentState.trendingSeries.isNotEmpty()
        // Loading from the proto store only starts when all three trending rows are empty.
        if (!hasTrending) {
            viewModelScope.launch(block = DashboardTask(this, null, 11))
        }
    }

    /** Rebuilds the trending rows once per ViewModel when all of them are still empty. */
    fun rebuildTrendingIfNeeded(reason: String) {
        // The flag is set before the state check, so only one rebuild is ever attempted per
        // ViewModel, even if the rows were not empty on that first call.
        if (attemptedTrendingRebuild) return
        attemptedTrendingRebuild = true
        val currentState = _uiState.value
        if (currentState.trendingAll.isEmpty() &&
            currentState.trendingMovies.isEmpty() &&
            currentState.trendingSeries.isEmpty()
        ) {
            // A previous rebuild, if still running, is cancelled so only one can write the
            // trending rows.
            trendingRebuildJob?.cancel()
            trendingRebuildJob = viewModelScope.launch(block = DashboardCoroutine(this, reason, null, 7))
        }
    }

    fun ensureTrendingItemLogoLoaded(item: TrendingContent) {
        // Items without a positive TMDB id cannot be looked up, so they are skipped.
        if (item.tmdbIdValue <= 0) return

        val needsLogo = item.logoValue.isNullOrEmpty()
        val needsCertification = item.certificationValue.isNullOrEmpty()
        if (!needsLogo && !needsCertification) return

        // The key combines media type and id, e.g. "movie:550", because a movie and a series may
        // share the same numeric id.
        val key = item.mediaType + ":" + item.tmdbIdValue
        // Once an item has been attempted it is not retried, even if the logo is still missing.
        if (logoEnrichmentAttempted.containsKey(key)) return
        // putIfAbsent makes the in-flight claim atomic, so concurrent calls for the same key
        // launch only one fetch.
        if (logoEnrichmentInFlight.putIfAbsent(key, true) != null) return

        viewModelScope.launch(block = SuspendTask(this, key, item, null, 9))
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
        val oldAccountInfo = _uiState.value.oldAccountForMigration ?: return
        val isFromOtherDevice = _uiState.value.isFromOtherDevice

        viewModelScope.launch(
            block = FavoritesMigrationCoroutine(0, this, oldAccountInfo, null, isFromOtherDevice)
        )
    }

    fun dismissMigrationDialog() {
        viewModelScope.launch(block = ScopedAction(this, null, 13))
    }

    private fun observeKidsMode() {
        viewModelScope.launch(block = DashboardTask(this, null, 12))
    }

    fun activateKidsModeWithRefresh() {
        viewModelScope.launch(block = RefreshTask(this, null, 2))
    }

    fun matchesKidsKeyword(name: String): Boolean {
        // Locale.ROOT keeps lowercasing independent of the device language, e.g. the Turkish
        // dotted/dotless i.
        val lower = name.lowercase(Locale.ROOT)
        return kidsKeywords.any { lower.contains(it) }
    }
    // endregion

    // region — Branding
    private fun loadBrandingData() {
        viewModelScope.launch(block = ViewModelTask(this, null))
    }

    /** Section flags of the matching Xtream server win over the branding defaults when any section is off. */
    suspend fun resolveSectionFlags(branding: SettingsAccount): SectionFlags {
        val currentXtreamUrl = withContext(Dispatchers.IO, DashboardTask(this, null, 15)) as String?

        val matchingServer = if (currentXtreamUrl != null) {
            branding.xtreamServers.firstOrNull { server ->
                currentXtreamUrl.substringAfterLast('/') == server.serverUrl.substringAfterLast('/')
            }
        } else null

        // Server flags override the branding flags only when at least one section is turned off
        // there. A server with all three on falls through to the branding values.
        if (matchingServer != null &&
            !(matchingServer.liveTvEnabled && matchingServer.moviesEnabled && matchingServer.seriesEnabled)
        ) {
            return SectionFlags(
                liveTvEnabled = matchingServer.liveTvEnabled,
                moviesEnabled = matchingServer.moviesEnabled,
                seriesEnabled = matchingServer.seriesEnabled
            )
        }

        return SectionFlags(
            liveTvEnabled = branding.liveTvEnabledCopy,
            moviesEnabled = branding.moviesEnabledCopy,
            seriesEnabled = branding.seriesEnabled
        )
    }
    // endregion

    // region — Panel Cache & WebView
    fun resumeDashboardWebView() {
        // The flag keeps resume and pause balanced. Repeated calls are no-ops.
        if (!isWebViewPaused) return
        cachedDashboardWebView?.let { webView ->
            webView.onResume()
            // resumeTimers and pauseTimers act on all WebViews in the process, not just this one.
            webView.resumeTimers()
        }
        cachedUniBackgroundWebView?.let { webView ->
            webView.onResume()
            webView.resumeTimers()
        }
        isWebViewPaused = false
    }

    private fun generateNonce(): String {
        return UUID.randomUUID().toString().replace("-", "")
    }

    /** Signs the current Unix timestamp with HMAC-SHA256; returns the hex signature and the timestamp. */
    private fun generateWebViewToken(): ApiResult {
        // The timestamp is in whole seconds, e.g. 1,700,000,000,123 ms becomes "1700000000".
        val timestamp = (System.currentTimeMillis() / 1000).toString()
        val dataToSign = StringFormats.concat(timestamp, "webview")
        val mac = Mac.getInstance("HmacSHA256")
        val key = SecretKeySpec(API_SECRET_KEY.toByteArray(Charsets.UTF_8), "HmacSHA256")
        mac.init(key)
        val hash = mac.doFinal(dataToSign.toByteArray(Charsets.UTF_8))
        // Each byte becomes two lowercase hex digits, so a SHA-256 HMAC always gives a
        // 64-character signature.
        val sig = hash.joinToString("") { "%02x".format(it) }
        return ApiResult(sig, timestamp)
    }

    fun buildAuthenticatedUrl(baseUrl: String): String {
        val token = generateWebViewToken()
        val b = StringBuilder()
        b.append(baseUrl)
        // A URL that already has a query string gets "&"; otherwise the token parameters start the
        // query with "?".
        b.append(if (baseUrl.contains("?")) "&" else "?")
        b.append("webview_token=").append(token.first)
        b.append("&webview_ts=").append(token.second)
        // The millisecond "_t" value makes every generated URL distinct.
        b.append("&_t=").append(System.currentTimeMillis())
        return b.toString()
    }

    fun getOrCreateDashboardWebView(context: Context, baseUrl: String): WebView {
        // Once created, the cached WebView is returned as is. baseUrl is only used on first
        // creation, and later URLs go through the reload methods.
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
            setBackgroundColor(Color.parseColor("#1a1a2e"))
            CookieManager.getInstance().setAcceptCookie(true)
            // Third-party cookies are enabled per WebView instance, so each new WebView needs this
            // call again.
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
            settings.apply {
                setJavaScriptEnabled(true)
                setJavaScriptCanOpenWindowsAutomatically(true)
                setDomStorageEnabled(true)
                setDatabaseEnabled(true)
                // File and content URIs are not reachable from page scripts.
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
                // Media in the page may start playing without a user tap.
                setMediaPlaybackRequiresUserGesture(false)
                userAgentString = "CBPlayer-Android/3.3"
            }
            webChromeClient = DashboardChromeClient(0)
            webViewClient = DashboardWebViewClient(0)
            // A fresh token is signed when the view is created, so the first load carries a
            // current timestamp.
            val token = generateWebViewToken()
            val authUrl = baseUrl + (if (baseUrl.contains("?")) "&" else "?") +
                    "webview_token=${token.first}&webview_ts=${token.second}&_t=${System.currentTimeMillis()}"
            loadUrl(authUrl)
        }
    }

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
        // Both cached WebViews are paused together and share one flag.
        if (isWebViewPaused) return
        cachedDashboardWebView?.let { webView ->
            webView.onPause()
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
        // Destroying the cached WebViews when the ViewModel is cleared frees native resources. The
        // references are then dropped so they are never reused.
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

    // region — WebView Loading Control
    fun reloadDashboardWebViewIfNeeded(context: Context, url: String) {
        // Blank URLs are ignored, and an unchanged URL does not reload the page.
        if (url.isBlank()) return
        if (url == lastLoadedDashboardUrl) return
        // The URL is recorded before loading, so a failed load is not retried for the same URL.
        lastLoadedDashboardUrl = url
        try {
            // If this call creates the WebView, the page is loaded once during creation and then
            // again here with a new token.
            val wv = getOrCreateDashboardWebView(context, url)
            val authUrl = buildAuthenticatedUrl(url)
            wv.loadUrl(authUrl)
            Log.d(TAG, "🔄 WebView central recarregado com nova URL: $url")
        } catch (e: Throwable) { e.message }
    }

    fun reloadBackgroundWebViewIfNeeded(context: Context, url: String) {
        if (url.isBlank()) return
        if (url == lastLoadedBackgroundUrl) return
        // This follows the same rules as the dashboard view, using a separate last-URL record.
        lastLoadedBackgroundUrl = url
        try {
            val wv = getOrCreateUniBackgroundWebView(context, url)
            val authUrl = buildAuthenticatedUrl(url)
            wv.loadUrl(authUrl)
            Log.d(TAG, "🔄 WebView background recarregado com nova URL: $url")
        } catch (e: Throwable) { e.message }
    }
    // endregion
}
