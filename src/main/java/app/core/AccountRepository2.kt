/*
 * Loads the panel's branding for the app and keeps it in memory and in a stored snapshot, with a
 * shared block state that later checks read. A fetch goes through launchFetch, which lets
 * concurrent callers share one running job. That job tries, in order: a forced panel request, the
 * memory or stored snapshot while still fresh, a panel request, and finally the stored snapshot or
 * a default branding. Along the way a licence check and a package, label and signing-certificate
 * check can set blockState, and once it is set the fetch steps return null instead of a branding.
 * Accepted brandings also apply their colours and user agent.
 */
package app.core

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.cbplayer.wrplay.R
import java.security.MessageDigest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Holds the cached branding and its expiry in volatile fields that both its own methods and the
 * companion functions read and write; the companion functions take the repository as a parameter.
 */
class AccountRepository2(
    private val panelContext: BrandingApi,
    internal val panelStore: ExpiryTimer,
    internal val remoteSource: DomainSelector,
    internal val appContext: Context
) {
    /**
     * Memory copy of the last accepted branding, usable only while the current time is below
     * cacheExpiryMs.
     */
    @Volatile private var cachedPanel: BrandingResponse? = null
    /**
     * Epoch milliseconds; a value of 0 means expired, so resetting it makes the memory copy
     * unusable.
     */
    @Volatile private var cacheExpiryMs: Long = 0L
    @Volatile private var fetchInProgress = false
    /**
     * Null means allowed and any non-null reason blocks the app; nothing in this class sets it
     * back to null.
     */
    internal val blockState = MutableStateFlow<BlockReason?>(null)
    val blockStateReader: StateFlow<BlockReason?> = blockState.asStateFlow()

    init {
        // Without the native library, or when it reports a block, the app starts blocked with the
        // default message; any exception while probing it also blocks.
        try {
            val bridge = NativeApiBridge
            if (!bridge.isLoaded) blockState.value = BlockReason(getDefaultBlockMessage())
            else if (bridge.isBlocked()) { bridge.getBlockReason(); blockState.value = BlockReason(getDefaultBlockMessage()) }
            else if (bridge.isReady) { bridge.getAllowedDomain() }
        } catch (e: Exception) { blockState.value = BlockReason(getDefaultBlockMessage()) }
    }

    fun getDefaultBlockMessage(): String = appContext.getString(R.string.security_block_default_message)

    /**
     * Compares the running app with the identity the panel expects in three steps: package name,
     * visible label, then SHA-256 of the signing certificates. A blank expectation skips its step.
     * The first mismatch sets the default block and returns, and callers must read blockState to
     * learn the outcome.
     */
    fun validateSnapshot(panel: BrandingResponse) {
        val expectedPkg = panel.expectedPackageName
        if (!expectedPkg.isNullOrBlank() && appContext.packageName != expectedPkg) {
            blockState.value = BlockReason(getDefaultBlockMessage())
            return
        }

        val expectedApp = panel.expectedAppName
        if (!expectedApp.isNullOrBlank()) {
            val actualApp = try {
                val ai = appContext.applicationInfo
                appContext.packageManager.getApplicationLabel(ai).toString()
            } catch (e: Exception) { null }

            // A label that can't be read is not a mismatch; only a readable label that differs
            // blocks.
            if (actualApp != null && actualApp != expectedApp) {
                blockState.value = BlockReason(getDefaultBlockMessage())
                return
            }
        }

        // Normalised to lowercase hex without colons, so "AB:CD" and "abcd" compare equal; blank
        // means no certificate check.
        val expectedCert = panel.expectedSigningCertSha256?.lowercase()?.replace(":", "")?.trim().orEmpty()
        if (expectedCert.isBlank()) return

        // Each certificate is hashed to lowercase hex; any failure while reading them yields an
        // empty list.
        val actualCerts = try {
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) PackageManager.GET_SIGNING_CERTIFICATES else @Suppress("DEPRECATION") PackageManager.GET_SIGNATURES
            val info = appContext.packageManager.getPackageInfo(appContext.packageName, flags)
            val sigs = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Prefers the current signers, then the rotation history, then the legacy
                // signatures field.
                info.signingInfo?.apkContentsSigners
                    ?: info.signingInfo?.signingCertificateHistory
                    ?: info.signatures
            } else @Suppress("DEPRECATION") info.signatures
            (sigs ?: emptyArray()).map { s -> MessageDigest.getInstance("SHA-256").digest(s.toByteArray()).joinToString("") { "%02x".format(it) } }
        } catch (e: Exception) { emptyList() }.map { it.lowercase().replace(":", "").trim() }

        // Unlike a blank expectation, a set expectation with no readable certificates blocks.
        if (actualCerts.isEmpty() || expectedCert !in actualCerts) {
            blockState.value = BlockReason(getDefaultBlockMessage())
        }
    }

    /**
     * Only a licence that is present and not valid blocks, with a message chosen by status and
     * followed by the alias text, or nothing when the alias is null. A missing licence leaves the
     * state unchanged.
     */
    fun checkLicense(panel: BrandingResponse) {
        val lic = panel.licenseCopy ?: return
        if (!lic.isValid) {
            val msg = when {
                lic.status == "expired" -> "Licença do painel expirada. ${lic.messageAlias ?: ""}"
                lic.status == "blocked" -> "Licença do painel bloqueada. ${lic.messageAlias ?: ""}"
                else -> "Licença do painel inválida. ${lic.messageAlias ?: ""}"
            }
            blockState.value = BlockReason(msg)
        }
    }

    companion object {

        /**
         * Runs only when the native bridge is loaded, ready and has a positive fetch timeout. It
         * collects the encrypted domain flow to its end and discards the values; any exception is
         * ignored.
         */
        suspend fun warmUp() {
            withContext(DispatcherHolder.instance.dispatcher) {
                try {
                    val nat = NativeApiBridge
                    if (nat.isLoaded && nat.isReady && nat.fetchTimeoutMs > 0) {
                        val crypto = CryptoEngine(nat)
                        // Proxy base and language joined by a bar, e.g. "base" and "lang" give
                        // "base|lang".
                        val tmdbPath = listOf(nat.tmdbProxyBase, nat.tmdbProxyLang).joinToString("|")
                        crypto.observeDomainsEncrypted(tmdbPath, Constants.LICENSE_BASE_PATH, 2).collect { }
                    }
                } catch (e: Exception) { }
            }
        }

        /**
         * Each colour is applied only when present and parsed, so a bad value keeps the current
         * colour; the dark colour also sets the variant.
         */
        private fun applyTheme(panel: BrandingResponse) {
            val ua = panel.appUserAgentCopy
            if (!ua.isNullOrBlank()) {
                PanelCacheCleaner.setUserAgent(ua)
            }
            panel.appColorsCopy?.let { colors ->
                colors.primaryValue?.let { v -> AppColors.parseHexColor(v)?.let { AppColors.primary.value = it } }
                colors.primaryDarkValue?.let { v -> AppColors.parseHexColor(v)?.let { AppColors.primaryDark.value = it; AppColors.primaryVariant.value = it } }
                colors.primaryLightValue?.let { v -> AppColors.parseHexColor(v)?.let { AppColors.primaryLight.value = it } }
                colors.accentValue?.let { v -> AppColors.parseHexColor(v)?.let { AppColors.accent.value = it } }
            }
        }

        suspend fun fetchPanelBridge(repository: AccountRepository2) = repository.launchFetch(forceRefresh = false)

        /**
         * The memory copy lives five minutes (300,000 ms). A save failure is ignored so the caller
         * still gets the branding, while cancellation is rethrown so the coroutine still cancels.
         */
        suspend fun storeSnapshot(repository: AccountRepository2, panel: BrandingResponse) {
            applyTheme(panel)
            repository.cachedPanel = panel
            repository.cacheExpiryMs = System.currentTimeMillis() + 300_000L
            @Suppress("TooGenericExceptionCaught")
            try {
                repository.panelStore.save(panel)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) { }
        }

        /**
         * Tries the memory copy, then the stored snapshot within its own ttl, and runs the same
         * steps on either. Example: with fetchedAtMs 1,000,000 and ttlSeconds 60, the snapshot is
         * used while nowMs is below 1,060,000, and 1,060,000 becomes the memory expiry.
         */
        suspend fun loadCachedSnapshot(repository: AccountRepository2, nowMs: Long): BrandingResponse? {
            repository.cachedPanel?.let { panel ->
                if (nowMs < repository.cacheExpiryMs) {
                    repository.checkLicense(panel)
                    if (repository.blockState.value != null) return null
                    // A branding that names no package, label or certificate is not returned here,
                    // so the caller goes on to fetch from the panel.
                    val hasSecurityDetails = !panel.expectedPackageName.isNullOrBlank() || !panel.expectedAppName.isNullOrBlank() || !panel.expectedSigningCertSha256.isNullOrBlank()
                    if (!hasSecurityDetails) {
                        return null
                    }
                    repository.validateSnapshot(panel)
                    applyTheme(panel)
                    return panel
                }
            }
            // The stored snapshot is read only when the memory copy is missing or expired.
            val snapshot = repository.panelStore.snapshotStore.data.first()
            val panel = repository.panelStore.toBrandingResponse(snapshot)
            if (panel != null && snapshot.hasCache()) {
                val cache = snapshot.cache
                val ttlMs = cache.ttlSeconds * 1000L
                // A ttl of zero or less never counts as fresh.
                if (ttlMs > 0L && nowMs < cache.fetchedAtMs + ttlMs) {
                    repository.cachedPanel = panel
                    repository.cacheExpiryMs = cache.fetchedAtMs + ttlMs
                    repository.checkLicense(panel)
                    if (repository.blockState.value != null) return null
                    val hasSecurityDetails = !panel.expectedPackageName.isNullOrBlank() || !panel.expectedAppName.isNullOrBlank() || !panel.expectedSigningCertSha256.isNullOrBlank()
                    if (!hasSecurityDetails) {
                        return null
                    }
                    repository.validateSnapshot(panel)
                    applyTheme(panel)
                    return panel
                }
            }
            return null
        }

        /**
         * Last step of the chain. The stored snapshot is used when prune returns true; otherwise,
         * or on any error, the built-in welcome branding is returned without checks.
         */
        @Suppress("TooGenericExceptionCaught", "SwallowedException")
        suspend fun loadPanel(repository: AccountRepository2): BrandingResponse {
            var panel: BrandingResponse? = null
            try {
                val snapshot = repository.panelStore.snapshotStore.data.first()
                // Stored snapshot is accepted for up to seven days.
                val pruned = repository.panelStore.prune(604_800_000L, System.currentTimeMillis())
                if (pruned) panel = repository.panelStore.toBrandingResponse(snapshot)
            } catch (e: Exception) { }
            return if (panel != null) {
                repository.validateSnapshot(panel)
                applyTheme(panel)
                panel
            } else {
                BrandingResponse(welcomeText = "Bem-vindo ao CB Player", locale = "pt-BR", updatedAt = System.currentTimeMillis().toString())
            }
        }
    }


    /**
     * Fetches run on their own background scope; the SupervisorJob keeps a failed fetch from
     * cancelling that scope for later ones.
     */
    private val scopeRunner = SharedFetch<BrandingResponse>(
        CoroutineScope(SupervisorJob() + Dispatchers.Default)
    )
    internal val cacheSlot = CacheSlot()
    private val flags = PanelFlags().also { it.enabled = true }

    // Shares one running fetch between concurrent callers.
    suspend fun launchFetch(forceRefresh: Boolean) =
        scopeRunner.trigger {
            // A forced refresh clears the memory cache and asks the panel first; the stored
            // snapshot is used only when the panel gives no branding.
            if (forceRefresh) {
                cachedPanel = null
                cacheExpiryMs = 0L
            }
            (if (forceRefresh) fetchFromPanel() else null)
                ?: loadCachedSnapshot(this@AccountRepository2, System.currentTimeMillis())
                ?: fetchFromPanel()
                ?: loadPanel(this@AccountRepository2)
        }

    /**
     * Asks the panel for its branding: the native probe on each domain index, then the branding
     * endpoint. A branding that passes the licence and snapshot checks is stored and returned;
     * null when the panel gave none or a check set the block.
     */
    /** No domain gave its branding: the branding endpoint is asked next. */
    fun onSwitchFailed(): BrandingResponse? = null

    /** Branding found by the domain search is stored like any fetched branding. */
    suspend fun applySettings(settings: BrandingResponse) = storeSnapshot(this, settings)

    /**
     * Order matters here: a block set during the domain search skips the endpoint call, and a
     * block test follows each check, so a blocked branding is neither stored nor returned.
     */
    private suspend fun fetchFromPanel(): BrandingResponse? {
        if (NativeApiBridge.isReady) {
            // The domain search: when another domain than the active one answers, it becomes the
            // active one and the app restarts on it.
            val probed = DomainSwitchTask(this, RetryMode.RETRY_PRINCIPAL).run() as BrandingResponse?
            if (probed != null) return probed
            if (blockState.value != null) return null
        }
        val panel = try {
            val response = panelContext.getBranding()
            // A response that is not successful, or has a null body, yields null, as does any
            // exception other than cancellation.
            if (response.isSuccessful) response.body() else null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        } ?: return null
        checkLicense(panel)
        if (blockState.value != null) return null
        validateSnapshot(panel)
        if (blockState.value != null) return null
        storeSnapshot(this, panel)
        return panel
    }

    /**
     * Every path of the shared fetch ends in loadPanel, so a branding is returned unless the fetch
     * itself throws.
     */
    suspend fun fetchBranding(forceRefresh: Boolean = false): BrandingResponse = launchFetch(forceRefresh)

    /** The login and the catalogue read the branding under this name. */
    suspend fun getBranding(forceRefresh: Boolean = false): BrandingResponse = fetchBranding(forceRefresh)

    /**
     * Brings the server list up to date with the panel before a login: when no branding is held
     * in memory, or the held one has expired, the branding is fetched again (and stored).
     */
    suspend fun syncServerList() {
        // No forced refresh here, so a fresh stored snapshot is taken before the panel is asked.
        if (cachedPanel == null || System.currentTimeMillis() >= cacheExpiryMs) launchFetch(forceRefresh = false)
    }

    /** True while a licence or snapshot check keeps the app blocked. */
    val securityBlocked: Flow<Boolean> = blockState.map { it != null }

    /**
     * Reads the current value only; code that must follow changes should collect blockStateReader
     * or securityBlocked.
     */
    fun isPanelAllowed(): Boolean = blockState.value == null

    fun isBlocked(context: Context): Boolean = blockState.value != null

    suspend fun warmUp() = Companion.warmUp()
}

/** Runs one fetch at a time: callers that arrive while it runs wait for the same result. */
private class SharedFetch<T>(private val scope: CoroutineScope) {
    private val lock = Any()
    private var running: Deferred<T>? = null

    /**
     * The check and the start happen under the lock, so two callers can't both start a job; a
     * finished job is replaced by a new one. A failure of the shared job is thrown to every caller
     * awaiting it.
     */
    suspend fun trigger(block: suspend CoroutineScope.() -> T): T {
        val deferred = synchronized(lock) {
            running?.takeIf { it.isActive } ?: scope.async(block = block).also { running = it }
        }
        // Waiting happens outside the lock, so a slow fetch doesn't hold up other callers'
        // threads.
        return deferred.await()
    }
}

private class PanelFlags {
    var enabled = false
}
