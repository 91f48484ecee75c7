/*
 * Runs the splash screen's startup and its automatic login, and reports each outcome through a
 * single UI state flow that the screen observes. The login cascade in proceedAfterSplash tries
 * four ways in order: MAC provisioning, the active account on every panel server, the other stored
 * accounts, and then an offline-mode retry for accounts whose own server returned a fallback or
 * retry result. After a successful login it starts favorites sync, favorites restore and catalog
 * renewal in the background. It then routes to the dashboard or to post-login loading, depending
 * on the cached catalog and TMDB data. offlineFallbackAccountIds is state shared by these steps:
 * the server and alternate-account attempts fill it, and the offline pass reads it. A separate
 * locale flag tells the screen to recreate itself until onLocaleRecreateHandled clears it.
 */
package com.torbevio.cbplayer.feature.splash

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import androidx.lifecycle.viewModelScope
import app.core.AccountRepository
import app.core.AppUpdateResponse
import app.core.AuthRepository
import app.core.AuthResult
import app.core.BaseViewModel
import app.core.ExecuteChallengeStatus
import app.core.SectionFlags
import app.core.DeviceProvisionService
import app.core.DeviceRegistration
import app.core.PanelImageLoader
import app.core.ExecuteChallengeResult
import app.core.FavoritesMacSync
import app.core.LocaleManager
import app.core.LongParser
import app.core.LoginDiagnostics
import app.core.LoginRequest
import app.core.LoginResult
import app.core.MacAddressResolver
import app.core.NativeApiBridge
import app.core.PanelAccessChecker
import app.core.ProvisionResponse
import app.core.ServerChallenge
import app.core.SettingsPreferences
import app.core.SubscriptionManager
import app.core.TmdbRepository
import app.core.UpdateApi
import app.core.XtreamAuthRepository
import app.core.XtreamCatalogSync
import com.torbevio.cbplayer.core.favorites.FavoritesBackupService
import com.torbevio.cbplayer.core.favorites.FavoritesRepository
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.LinkedHashSet
import java.util.Locale
import java.util.Objects
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

/**
 * Every login call casts authRepository to XtreamAuthRepository, so the injected implementation
 * must be that type at runtime.
 */
@HiltViewModel
class SplashViewModel @Inject constructor(
    internal val brandingRepository: PanelAccessChecker,
    private val authRepository: AuthRepository,
    internal val deviceProvisionService: DeviceProvisionService,
    private val accountsStore: AccountRepository,
    private val macAddressUtil: MacAddressResolver,
    private val macMigrationService: FavoritesMacSync,
    internal val tmdbRepository: TmdbRepository,
    internal val xtreamCatalogSyncManager: XtreamCatalogSync,
    private val appUpdateService: UpdateApi,
    internal val favoritesBackupService: FavoritesBackupService,
    internal val favoritesRepository: FavoritesRepository,
    @ApplicationContext private val context: Context,
    private val panelImageLoader: PanelImageLoader,
    private val loginReportCollector: LoginDiagnostics,
    private val notificationRepository: SubscriptionManager,
    private val settingsPreferences: SettingsPreferences
) : BaseViewModel() {

    /**
     * Starts as Loading. It is internal so that loadSplashStateCoroutine, which receives this
     * ViewModel, can also write it. checkForAppUpdate, proceedAfterSplash and the security
     * observer are the other writers.
     */
    internal val _uiState = MutableStateFlow<SplashUiState>(SplashUiState.Loading)
    val uiState: StateFlow<SplashUiState> = _uiState.asStateFlow()
    /**
     * A LinkedHashSet keeps the order in which accounts first hit a fallback or retry result and
     * drops repeats. This way each account is retried offline only once, in the order it failed.
     */
    private val offlineFallbackAccountIds = LinkedHashSet<String>()

    /**
     * Set only by applyPanelLocale and reset only by onLocaleRecreateHandled.
     */
    private val _localeNeedsRecreate = MutableStateFlow(false)
    val localeNeedsRecreate: StateFlow<Boolean> = _localeNeedsRecreate.asStateFlow()

    /**
     * The install timestamp is registered before the security observer and the startup coroutine
     * are launched, so the challenge already has it when it runs.
     */
    init {
        ServerChallenge.registerInstallTimestamp(context)
        observePanelSecurityIssue()
        initializeApp()
    }

    /**
     * Maps the panel's locale tag to a supported locale and saves it under "panel_locale". It then
     * raises localeNeedsRecreate when the process default locale does not match the saved locale
     * according to LongParser.matches. Any exception is swallowed, so a locale problem never stops
     * the splash.
     */
    internal fun applyPanelLocale(panelLocaleTag: String?) {
        try {
            val supportedLanguageTag = LocaleManager.findSupportedLocale(panelLocaleTag).orEmpty()
            settingsPreferences.prefs.getString("panel_locale", "")
            val currentLocaleTag = settingsPreferences.prefs.getString("panel_locale", "").orEmpty()
            // Writes only when the value changed, and uses commit so the new tag is on disk before
            // the saved locale is read back below.
            if (currentLocaleTag != supportedLanguageTag) {
                settingsPreferences.prefs.edit().putString("panel_locale", supportedLanguageTag).commit()
            }
            val activeLocaleTag = Locale.getDefault().toLanguageTag()
            val savedLocaleTag = LocaleManager.getSavedLocale(context)
            if (!LongParser.matches(activeLocaleTag, savedLocaleTag)) {
                _localeNeedsRecreate.value = true
            }
        } catch (error: Exception) {
            error.message
        }
    }

    /**
     * The splash's start (loadSplashStateCoroutine): branding shown as Ready, then the challenge.
     * If the challenge does not release the app, the cooldown screen is shown and no update check
     * or login is attempted.
     */
    internal fun initializeApp() {
        // Each call launches a new startup coroutine and does not cancel one that is already
        // running.
        viewModelScope.launch { loadSplashStateCoroutine(this@SplashViewModel) }
    }

    /**
     * Fetches the update JSON through the native bridge on the IO dispatcher, with a 5 s limit.
     * Only a strictly higher versionCode with a non-blank downloadUrl leads to NavigateToUpdate. A
     * timeout, an error body, a parse failure, a package lookup failure or any exception continues
     * to proceedAfterSplash through proceedOnce.
     */
    suspend fun checkForAppUpdate() {
        var proceeded = false
        // A failure inside proceedAfterSplash goes to the login instead of running it again.
        suspend fun proceedOnce() {
            if (proceeded) {
                _uiState.value = SplashUiState.NavigateToLogin
            } else {
                proceeded = true
                proceedAfterSplash()
            }
        }
        try {
            // withTimeoutOrNull returns null when the 5 s limit passes instead of throwing, so a
            // timeout is handled by the null check below.
            val response = withTimeoutOrNull(5_000L) {
                withContext(Dispatchers.IO) { NativeApiBridge.performAppUpdateRequest() }
            }
            if (response == null) {
                proceedOnce()
                return
            }
            // A body containing the quoted error key is treated as a failed request and is never
            // parsed.
            if (response.contains("\"error\"")) {
                proceedOnce()
                return
            }
            val updateInfo = try {
                Gson().fromJson(response, AppUpdateResponse::class.java)
            } catch (error: Exception) {
                proceedOnce()
                return
            }
            updateInfo.versionCode
            updateInfo.downloadUrl
            // API 28 (P) and newer expose longVersionCode; older releases only have the int
            // versionCode, which is widened to Long here.
            val currentVersionCode = try {
                val packageInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    packageInfo.longVersionCode
                } else {
                    packageInfo.versionCode.toLong()
                }
            } catch (error: Exception) {
                error.message
                proceedOnce()
                return
            }
            val downloadUrl = updateInfo.downloadUrl
            // Example: the server reports 42, the installed app is 41 and a URL is present, so the
            // update screen is shown. With 41 against 41, or with a blank URL, login proceeds.
            val hasUpdate = updateInfo.versionCode > currentVersionCode && !downloadUrl.isNullOrBlank()
            updateInfo.versionCode
            if (hasUpdate) {
                updateInfo.versionName
                updateInfo.versionCode
                _uiState.value = SplashUiState.NavigateToUpdate
                return
            }
            proceedOnce()
        } catch (error: TimeoutCancellationException) {
            proceedOnce()
        } catch (error: UnknownHostException) {
            proceedOnce()
        } catch (error: SocketTimeoutException) {
            proceedOnce()
        } catch (error: Exception) {
            error.message
            proceedOnce()
        }
    }

    /**
     * Runs the server challenge and returns its result unchanged. Any exception is turned into an
     * ERROR result that carries the exception message (or a fixed fallback text) and false, so
     * callers always receive a result and never an exception.
     */
    suspend fun executeServerChallenge(): ExecuteChallengeResult {
        return try {
            ServerChallenge.ttlDays
            val result = ServerChallenge.executeChallenge(context)
            val ordinal = result.status.ordinal
            if (ordinal != 0 && ordinal != 3 && ordinal != 4 && ordinal != 5) {
                Objects.toString(result.status)
            }
            result
        } catch (error: Exception) {
            error.message
            ExecuteChallengeResult(
                ExecuteChallengeStatus.ERROR,
                error.message ?: "Erro desconhecido",
                false
            )
        }
    }

    /**
     * Triggers a panel branding fetch with false; only the fetch matters to callers. Errors are
     * swallowed so the splash continues without fresh branding.
     */
    suspend fun fetchBrandingConfiguration() {
        try {
            val cachedFullBranding = brandingRepository.launchFetch(false)
            cachedFullBranding.backgroundUrlCopy
            cachedFullBranding.logoUrlCopy
            cachedFullBranding.cinematicShowSportsCopy
            cachedFullBranding.liveTvEnabledCopy
            cachedFullBranding.recommendationsWebViewEnabledCopy
        } catch (error: Exception) {
            error.message
        }
    }

    /**
     * Takes one snapshot of the stored accounts and stops early if there are none. It passes both
     * the current MAC and a legacy MAC (the persisted one, else the system MAC), so backups stored
     * under either can be restored. The restore itself runs in a separate IO coroutine, so the
     * caller waits only for the account and MAC reads.
     */
    suspend fun handleFavoritesBackupRestore() {
        try {
            val accounts = accountsStore.accounts.first()
            if (accounts.isEmpty()) {
                return
            }
            val macAddress = macAddressUtil.getMacAddress()
            val persistedMacAddress = macAddressUtil.getStoredMac("persisted_mac")
            val legacyMacAddress = persistedMacAddress ?: macAddressUtil.getSystemMac()
            accounts.size
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val result = favoritesBackupService.restoreAllFavoritesForAllAccounts(
                        accounts,
                        macAddress,
                        legacyMacAddress
                    )
                    val accountUsernames = result.accountUsernames
                    val validFavorites = result.validFavorites
                    val invalidFavorites = result.invalidFavorites
                    if (validFavorites.isNotEmpty()) {
                        accountUsernames.joinToString(" | ")
                        validFavorites.size
                    } else {
                        invalidFavorites.isNotEmpty()
                        accountUsernames.joinToString(" | ")
                    }
                    // Runs after every restore that did not throw, whether or not any favorite was
                    // valid, so the in-memory favorites are reloaded from the database.
                    favoritesRepository.hydrateFromDatabase()
                } catch (error: Exception) {
                    error.message
                }
            }
        } catch (error: Exception) {
            error.message
        }
    }

    /**
     * Example: provisioning gives NotAuthorized, and the active account fails on every server but
     * its own server answered Retry, so its id is recorded. The alternate accounts also fail, so
     * the offline pass retries the active account and succeeds.
     */
    suspend fun proceedAfterSplash() {
        // Cleared first so that candidates from an earlier run, for example after retry, are not
        // retried offline again.
        offlineFallbackAccountIds.clear()
        // All four provisioning results are listed, and LoginFailed and NetworkError also fall
        // through to the other strategies, just like NotAuthorized.
        var loginSuccess = when (tryProvisionedLoginByMac()) {
            LoginResult.Success -> true
            LoginResult.LoginFailed,
            LoginResult.NotAuthorized,
            LoginResult.NetworkError -> false
        }
        if (!loginSuccess) {
            loginSuccess = tryActiveAccountOnAllServers()
            if (!loginSuccess) {
                loginSuccess = tryAlternateAccounts()
            }
            // The offline pass runs only when every online attempt failed and at least one account
            // produced a fallback or retry result.
            if (!loginSuccess && offlineFallbackAccountIds.isNotEmpty()) {
                loginSuccess = tryOfflineFallbackCandidates()
            }
        }
        // MAC sync is launched on the sync service's own scope, not viewModelScope.
        if (loginSuccess) {
            macMigrationService.scope.launch {
                macMigrationService.runSync()
            }
        }
        if (loginSuccess) {
            handleFavoritesBackupRestore()
        }
        // Catalog renewal runs in the background on IO, and routing below does not wait for it.
        if (loginSuccess) {
            viewModelScope.launch(Dispatchers.IO) {
                xtreamCatalogSyncManager.refreshCatalogRenewalStateUntilTerminal()
            }
        }
        if (!loginSuccess) {
            _uiState.value = SplashUiState.NavigateToLogin
            return
        }
        // Any exception counts as no cached catalog, which routes to post-login loading.
        val catalogReady = try {
            withContext(Dispatchers.IO) {
                xtreamCatalogSyncManager.hasCachedCatalog()
            }
        } catch (error: Exception) {
            error.message
            false
        }
        // A one-shot flag: it is read and, if set, cleared with commit. So a single failover
        // causes only one extra loading pass.
        val shouldRunPostFailoverRefresh = try {
            val prefs = context.getSharedPreferences("cb_player_settings", Context.MODE_PRIVATE)
            val value = prefs.getBoolean("post_failover_tmdb_refresh", false)
            if (value) {
                prefs.edit().putBoolean("post_failover_tmdb_refresh", false).commit()
            }
            value
        } catch (error: Exception) {
            false
        }
        // Routing: a missing catalog or a pending failover refresh goes to post-login loading. A
        // cached catalog together with cached TMDB data goes to the dashboard. A cached catalog
        // without TMDB data also goes to post-login loading.
        if (!catalogReady || shouldRunPostFailoverRefresh) {
            _uiState.value = SplashUiState.NavigateToPostLoginLoading
            return
        }
        val tmdbReady = try {
            withContext(Dispatchers.IO) {
                tmdbRepository.hasCachedData()
            }
        } catch (error: Exception) {
            error.message
            false
        }
        if (tmdbReady) {
            _uiState.value = SplashUiState.NavigateToDashboard
            return
        }
        _uiState.value = SplashUiState.NavigateToPostLoginLoading
    }

    /**
     * Logs the active account in against every panel server in turn, using the account's
     * credentials but each server's URL, and stops at the first success. It returns false without
     * a login attempt when there is no active account, the branding fetch throws, or the server
     * list is empty; each of the last two is reported to diagnostics first.
     */
    suspend fun tryActiveAccountOnAllServers(): Boolean {
        try {
            val activeAccount = accountsStore.getActiveAccount()
                ?: return false
            val macAddress = macAddressUtil.getMacAddress()
            loginReportCollector.startAttempt(
                "splash_servers",
                activeAccount.username,
                macAddress,
                activeAccount.password,
                false
            )
            activeAccount.username
            val panelPolicy = try {
                brandingRepository.launchFetch(false)
            } catch (error: Exception) {
                error.message
                loginReportCollector.reportError(
                    "branding_fetch",
                    "BrandingException",
                    error.message,
                    false
                )
                return false
            }
            val servers = panelPolicy.xtreamServers
            if (servers.isEmpty()) {
                loginReportCollector.reportError(
                    "branding_fetch",
                    "NoServersConfigured",
                    "Lista xtreamServers vazia",
                    false
                )
                return false
            }
            servers.size
            // Sorted by priority, then name, then URL, so equal priorities still get a fixed
            // order. Example: (2, "B"), (1, "Z"), (1, "A") are tried as A, Z, B.
            val sortedServers = servers.sortedWith(
                compareBy({ it.priority }, { it.name }, { it.url })
            )
            for (server in sortedServers) {
                sortedServers.size
                activeAccount.username
                server.name
                server.url
                val loginResult = (authRepository as XtreamAuthRepository).login(
                    LoginRequest(
                        username = activeAccount.username,
                        password = activeAccount.password,
                        macAddress = macAddress
                    ),
                    macAddress,
                    server.url,
                    false
                )
                val isSameServer = server.url.trimEnd('/') == activeAccount.serverUrl.trimEnd('/')
                if (isSameServer && (loginResult == AuthResult.OfflineFallback || loginResult == AuthResult.CloudflareFallback || loginResult == AuthResult.Retry)) {
                    offlineFallbackAccountIds.add(activeAccount.id)
                }
                // On the first success the remaining servers are skipped. Diagnostics are marked
                // successful, then device registration is tried on this server, and then the
                // section flags are updated.
                if (loginResult is AuthResult.Success) {
                    activeAccount.username
                    server.name
                    LoginDiagnostics.markSuccess(loginReportCollector)
                    server.name
                    server.url
                    // Registers the device on the server that accepted the login; failures are ignored
                    try {
                        server.name
                        server.url
                        activeAccount.username
                        val registration = DeviceRegistration(
                            macAddress,
                            server.url,
                            server.name,
                            activeAccount.username,
                            activeAccount.password
                        )
                        // Registration is limited to 5 s. Neither a timeout, a non-successful
                        // response nor an exception changes the true result of the login.
                        val response = withTimeoutOrNull(5_000L) {
                            deviceProvisionService.registerDevice(registration)
                        }
                        if (response != null) {
                            if (response.isSuccessful) {
                                response.body()?.message
                            } else {
                                response.errorBody()?.string()
                                response.code()
                            }
                        }
                    } catch (error: Exception) {
                        error.message
                    }
                    updateFlagsAndInvalidateSync()
                    return true
                }
                server.name
                Objects.toString(loginResult)
            }
            activeAccount.username
            sortedServers.size
            // Reached only after every sorted server returned a result other than success.
            loginReportCollector.reportError(
                "server_auth",
                "AllServersFailed",
                "Todos os ${sortedServers.size} servidores falharam",
                false
            )
        } catch (error: Exception) {
            error.message
            // An unexpected exception is reported under its class name, and the method returns
            // false.
            loginReportCollector.reportError(
                "server_auth",
                error.javaClass.simpleName,
                error.message,
                false
            )
        }
        return false
    }

    /**
     * Tries every stored account except the active one, each against its own serverUrl, and stops
     * at the first success. It needs at least two accounts, because a single one is the active
     * account already tried. An exception ends the loop and the method returns false.
     */
    suspend fun tryAlternateAccounts(): Boolean {
        try {
            val allAccounts = accountsStore.accounts.first()
            if (allAccounts.size < 2) {
                allAccounts.size
                return false
            }
            allAccounts.size
            val currentAccountId = accountsStore.getActiveAccount()?.id
            val macAddress = macAddressUtil.getMacAddress()
            for (account in allAccounts) {
                // When there is no active account, currentAccountId is null, no account is
                // skipped, and every stored account is tried.
                if (account.id == currentAccountId) {
                    account.username
                    continue
                }
                account.username
                loginReportCollector.startAttempt(
                    "splash_alternate",
                    account.username,
                    macAddress,
                    account.password,
                    false
                )
                val loginResult = (authRepository as XtreamAuthRepository).login(
                    LoginRequest(
                        username = account.username,
                        password = account.password,
                        macAddress = macAddress
                    ),
                    macAddress,
                    account.serverUrl,
                    false
                )
                // Any account can become an offline candidate here, because the login was made
                // against its own serverUrl.
                if (loginResult == AuthResult.OfflineFallback || loginResult == AuthResult.CloudflareFallback || loginResult == AuthResult.Retry) {
                    offlineFallbackAccountIds.add(account.id)
                }
                if (loginResult is AuthResult.Success) {
                    account.username
                    account.serverUrl
                    LoginDiagnostics.markSuccess(loginReportCollector)
                    updateFlagsAndInvalidateSync()
                    return true
                }
                account.username
                loginReportCollector.reportError(
                    "server_auth",
                    "AlternateAccountFailed",
                    "Conta alternativa ${account.username} falhou",
                    false
                )
            }
        } catch (error: Exception) {
            error.message
        }
        return false
    }

    /**
     * Walks the recorded ids in the order they were added and retries each with the offline
     * argument true. Ids no longer among the stored accounts are skipped. This method has no try
     * block, so an exception passes up through proceedAfterSplash.
     */
    suspend fun tryOfflineFallbackCandidates(): Boolean {
        val accountsById = accountsStore.accounts.first().associateBy { it.id }
        val macAddress = macAddressUtil.getMacAddress()
        for (accountId in offlineFallbackAccountIds) {
            val account = accountsById[accountId] ?: continue
            val loginResult = (authRepository as XtreamAuthRepository).login(
                LoginRequest(
                    username = account.username,
                    password = account.password,
                    macAddress = macAddress
                ),
                macAddress,
                account.serverUrl,
                true
            )
            if (loginResult is AuthResult.Success) {
                account.username
                account.serverUrl
                return true
            }
        }
        return false
    }

    /**
     * Asks the panel which accounts belong to this MAC, saves them, and logs in with one of them.
     * Returns NetworkError for a blank MAC, unreachable transports, a parse failure, success=false
     * or any exception; NotAuthorized when the MAC is unknown or has no accounts; LoginFailed when
     * the login after provisioning is rejected; and Success otherwise.
     */
    suspend fun tryProvisionByMac(mac: String): LoginResult {
        try {
            if (mac.isBlank()) {
                return LoginResult.NetworkError
            }
            loginReportCollector.startAttempt("splash_mac", "(provision)", mac, "", false)
            loginReportCollector.log("provision_mac: consultando painel")
            // Direct request first with 2.5 s, then one retry with 5 s. Together with the 5 s
            // Worker call below, this allows about 12.5 s in the worst case before NetworkError.
            var responseBody = withTimeoutOrNull(2_500L) {
                DeviceProvisionService.fetchDirect(mac)
            }
            if (responseBody == null) {
                loginReportCollector.log("provision_mac: timeout 2.5s — retry único com 5s")
                responseBody = withTimeoutOrNull(5_000L) {
                    DeviceProvisionService.fetchDirect(mac)
                }
            }
            var response: ProvisionResponse? = null
            // The Worker is consulted only when the direct path gave nothing or returned an error
            // body. Only a successful Worker response body is used.
            if (responseBody == null || responseBody.contains("\"error\"")) {
                loginReportCollector.log("provision_mac: direto indisponivel; tentando Worker")
                response = try {
                    val workerResponse: Response<ProvisionResponse>? = withTimeoutOrNull(5_000L) {
                        deviceProvisionService.provisionViaWorker(mac)
                    }
                    workerResponse?.takeIf { it.isSuccessful }?.body()
                } catch (error: Exception) {
                    null
                }
                if (response == null) {
                    loginReportCollector.log("provision_mac: direto e Worker indisponiveis")
                    loginReportCollector.reportError(
                        "provision_mac",
                        "NetworkError",
                        "Transportes do provisionamento indisponiveis",
                        false
                    )
                    return LoginResult.NetworkError
                }
            }
            // Reached with a null response only when the direct body was usable, so this parses
            // that body. A Worker response skips the parse.
            if (response == null) {
                response = try {
                    Gson().fromJson(responseBody, ProvisionResponse::class.java)
                } catch (error: Exception) {
                    null
                }
            }
            if (response == null) {
                loginReportCollector.log("provision_mac: body null (parse falhou)")
                loginReportCollector.reportError(
                    "provision_mac",
                    "ParseError",
                    "Falha ao parsear resposta do device_provision",
                    false
                )
                return LoginResult.NetworkError
            }
            if (!response.success) {
                loginReportCollector.log("provision_mac: success=false")
                loginReportCollector.reportError(
                    "provision_mac",
                    "ProvisionFailed",
                    "Painel retornou success=false",
                    false
                )
                return LoginResult.NetworkError
            }
            if (!response.found || response.accounts.isEmpty()) {
                loginReportCollector.log("provision_mac: MAC nao encontrado — sem provision, tentando auth local")
                return LoginResult.NotAuthorized
            }
            response.accounts.size
            val currentAccount = accountsStore.getActiveAccount()
            // Prefers the provisioned entry whose built id equals the current active account's id,
            // so provisioning again keeps the same account. Otherwise the first entry is used.
            // Example: the active id matches the second entry, so the second entry is chosen.
            val account = if (currentAccount != null) {
                response.accounts.firstOrNull {
                    AccountRepository.buildAccountId(it.username, it.serverUrl) == currentAccount.id
                } ?: response.accounts.first()
            } else {
                response.accounts.first()
            }
            val accountId = AccountRepository.buildAccountId(account.username, account.serverUrl)
            // All provisioned accounts are saved with the chosen id before the login, so they stay
            // stored even if the login below fails.
            accountsStore.saveProvisionedAccounts(mac, response.accounts, accountId)
            val loginRequest = LoginRequest(
                username = account.username,
                password = account.password,
                macAddress = mac
            )
            // The attempt was started with a placeholder username and an empty password. The real
            // credentials are filled in under the collector's lock, and only while it is still
            // collecting.
            synchronized(loginReportCollector.lock) {
                if (loginReportCollector.isCollecting) {
                    loginReportCollector.username = account.username
                    loginReportCollector.password = account.password
                }
            }
            loginReportCollector.log("provision_mac: ${response.accounts.size} contas encontradas, tentando login no servidor ${account.serverUrl}")
            val loginResult = (authRepository as XtreamAuthRepository).login(
                loginRequest,
                mac,
                account.serverUrl,
                false
            )
            if (loginResult !is AuthResult.Success) {
                loginReportCollector.log("provision_mac: login falhou apos provision")
                loginReportCollector.reportError(
                    "provision_mac",
                    "LoginAfterProvisionFailed",
                    "Provision OK mas login falhou: ${loginResult.javaClass.simpleName}",
                    false
                )
                // Fallback and retry results map to NetworkError; any other failure maps to
                // LoginFailed, which stops the MAC candidate loop.
                if (loginResult != AuthResult.OfflineFallback && loginResult != AuthResult.CloudflareFallback && loginResult != AuthResult.Retry) {
                    return LoginResult.LoginFailed
                }
                return LoginResult.NetworkError
            }
            loginReportCollector.log("provision_mac: login SUCESSO")
            LoginDiagnostics.markSuccess(loginReportCollector)
            updateFlagsAndInvalidateSync()
            return LoginResult.Success
        } catch (error: Exception) {
            error.message
            loginReportCollector.log("provision_mac: exception ${error.message}")
            loginReportCollector.reportError(
                "provision_mac",
                error.javaClass.simpleName,
                error.message,
                false
            )
            return LoginResult.NetworkError
        }
    }

    /**
     * Builds up to two MAC candidates. The first is the current MAC: the override if one is set,
     * else the persisted or system MAC, and getMacAddress when that is blank. The second is
     * getMacAddress itself. Blank and repeated values are dropped. Example: persisted A and
     * compatible B; A returns NotAuthorized, so B is tried next. With an override both are equal,
     * so only one request is made.
     */
    suspend fun tryProvisionedLoginByMac(): LoginResult {
        val currentMac = if (macAddressUtil.isMacOverridden()) {
            macAddressUtil.getMacAddress()
        } else {
            val storedMac = macAddressUtil.getStoredMac("persisted_mac") ?: macAddressUtil.getSystemMac()
            if (storedMac != null && !storedMac.isBlank()) storedMac else macAddressUtil.getMacAddress()
        }
        val compatibleMac = macAddressUtil.getMacAddress()
        val macCandidates = listOf(currentMac, compatibleMac)
            .filter { !it.isBlank() }
        // Returned as-is when there is no candidate or every candidate was NotAuthorized.
        var lastResult: LoginResult = LoginResult.NotAuthorized
        for (candidateMac in macCandidates.distinct()) {
            when (val result = tryProvisionByMac(candidateMac)) {
                LoginResult.Success -> return LoginResult.Success
                LoginResult.LoginFailed -> return LoginResult.LoginFailed
                LoginResult.NotAuthorized -> lastResult = result
                // Success, LoginFailed and NetworkError end the loop right away; only
                // NotAuthorized moves on to the next MAC.
                LoginResult.NetworkError -> return LoginResult.NetworkError
            }
        }
        return lastResult
    }

    /**
     * Sends the catalog sync the section flags for the active account's server, then invalidates
     * the sync. Invalidation happens on every path: with no active account, after the update, and
     * after an exception, in which case the flags are left unchanged.
     */
    suspend fun updateFlagsAndInvalidateSync() {
        try {
            val activeAccount = accountsStore.getActiveAccount()
            if (activeAccount == null) {
                xtreamCatalogSyncManager.invalidateSync()
                return
            }
            val panelPolicy = brandingRepository.launchFetch(false)
            val matchingServer = panelPolicy.xtreamServers.firstOrNull {
                it.url.trimEnd('/') == activeAccount.serverUrl.trimEnd('/')
            }
            // A matching server's own flags are used only when it disables at least one section;
            // otherwise the panel-wide flags apply. Example: a server with movies on, series off
            // and live on gives (true, false, true) whatever the panel says.
            val contentFilter = if (matchingServer != null && (!matchingServer.moviesEnabled || !matchingServer.seriesEnabled || !matchingServer.liveTvEnabled)) {
                SectionFlags(
                    vod = matchingServer.moviesEnabled,
                    series = matchingServer.seriesEnabled,
                    live = matchingServer.liveTvEnabled
                )
            } else {
                SectionFlags(
                    vod = panelPolicy.moviesEnabled,
                    series = panelPolicy.seriesEnabled,
                    live = panelPolicy.liveTvEnabled
                )
            }
            xtreamCatalogSyncManager.updateFlags(contentFilter)
            xtreamCatalogSyncManager.invalidateSync()
        } catch (error: Exception) {
            error.message
            xtreamCatalogSyncManager.invalidateSync()
        }
    }

    /**
     * For the lifetime of viewModelScope, every non-null block message replaces the current UI
     * state with PanelSecurityIssue, even after a navigation state was set. A null message leaves
     * the state unchanged.
     */
    private fun observePanelSecurityIssue() {
        viewModelScope.launch {
            brandingRepository.blockStateReader.map { it?.message }.collect { issueMessage ->
                if (issueMessage != null) {
                    _uiState.value = SplashUiState.PanelSecurityIssue(issueMessage)
                }
            }
        }
    }

    fun getPanelImageLoader(): PanelImageLoader = panelImageLoader

    /**
     * Called once the screen has recreated itself, so the flag does not trigger another
     * recreation.
     */
    fun onLocaleRecreateHandled() {
        _localeNeedsRecreate.value = false
    }

    /**
     * Launches a coroutine that calls initializeApp, which launches a second one for the startup
     * flow. The UI state is not reset to Loading here.
     */
    fun retry() {
        viewModelScope.launch {
            initializeApp()
        }
    }
}
