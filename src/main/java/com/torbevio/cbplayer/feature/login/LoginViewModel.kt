package com.torbevio.cbplayer.feature.login

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.core.AccountInfo
import app.core.AccountSwitchClosed
import app.core.AccountSwitchOpened
import app.core.AccountsStore
import app.core.AuthResult
import app.core.AuthRepository
import app.core.BaseViewModel
import app.core.BrandingRepository
import app.core.DeleteMacRequest
import app.core.DeviceCapabilityDetector
import app.core.DeviceProvisionService
import app.core.DismissError
import app.core.DomainResolver
import app.core.LoginBranding
import app.core.LoginClicked
import app.core.LoginCredentials
import app.core.LoginDiagnostics
import app.core.LoginEvent
import app.core.LoginNavigationRequested
import app.core.LoginRequest
import app.core.LoginUiState
import app.core.MacAddressResolver
import app.core.PanelImageLoader
import app.core.PasswordChanged
import app.core.RefreshRequested
import app.core.RemoveAccount
import app.core.SelectAccount
import app.core.ServerUrlChanged
import app.core.SetupVpnClicked
import app.core.SwitchToAccount
import app.core.TmdbRepository
import app.core.UsernameChanged
import app.core.VpnPermissionResult
import app.core.VpnConnectedState
import app.core.VpnConnectionManager
import app.core.XtreamCatalogSync
import app.core.XtreamContentRepository
import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.core.cache.Account
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

/**
 * ViewModel for the Login screen.
 *
 * Manages:
 * - Domain synchronization on startup
 * - Branding loading
 * - VPN configuration (if needed)
 * - Login execution
 * - MAC address retrieval
 */
@HiltViewModel
class LoginViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val authRepository: AuthRepository,
    private val brandingRepository: BrandingRepository,
    private val macAddressUtil: MacAddressResolver,
    private val tmdbRepository: TmdbRepository,
    private val xtreamContentRepository: XtreamContentRepository,
    private val xtreamCatalogSyncManager: XtreamCatalogSync,
    private val deviceCapabilityDetector: DeviceCapabilityDetector,
    private val deviceProvisionService: DeviceProvisionService,
    internal val accountsStore: AccountsStore,
    private val panelImageLoader: PanelImageLoader,
    private val wireGuardManager: VpnConnectionManager,
    private val loginReportCollector: LoginDiagnostics,
) : BaseViewModel() {

    companion object {
        private const val TAG = "LoginViewModel"
        private const val LOGIN_PREFS = "login_form"
        private const val KEY_USERNAME = "username"
        private const val KEY_SERVER_URL = "server_url"
        private const val APP_VERSION = "3.3 (33)"
        private const val USER_AGENT = "okhttp/4.12.0"
    }

    // Flag read and written by the launched session coroutines.
    private var loginStarted: Boolean = false

    // Set when the screen was opened to add an account.
    private var addingAccount: Boolean = false

    // ==================== UI STATE ====================

    private val mutableUiState = MutableStateFlow(LoginUiState())

    /**
     * Exposed read-only, so every state change goes through this class replacing the whole value
     * with a copy.
     */
    val uiState: StateFlow<LoginUiState> = mutableUiState.asStateFlow()

    /** Expose WireGuard manager for external VPN connection. */
    fun getWireGuardManager(): VpnConnectionManager = wireGuardManager

    /** Expose PanelImageLoader for LoginContent branding logo. */
    fun getPanelImageLoader(): PanelImageLoader = panelImageLoader

    // ==================== INITIALIZATION ====================

    init {
        // Guard against a missing domain configuration before starting.
        val domainReady = isDomainConfigured()

        // Branding, saved accounts and the session check start only with a configured domain.
        // Without one, the screen shows the error and those steps never run.
        if (domainReady) {
            startSession()
        } else {
            // Show error: domain not configured
            mutableUiState.value = mutableUiState.value.copy(
                error = appContext.getString(R.string.error_initializing_system_resources)
            )
        }

        // Runs whether or not the domain is configured, so the device refresh and its isLoading
        // flag apply even when the session never starts.
        refreshDeviceInfo()

        // Load cached device state immediately.
        loadDeviceState()
    }

    // ==================== EVENT HANDLERS ====================

    /**
     * Starts a login with the current credentials.
     */
    /** Returns whether a login was started. */
    private fun submitLogin(source: String = "login_screen"): Boolean {
        val state = mutableUiState.value
        // Only submit when both credentials are present and nothing is already running
        if (state.username.isNotBlank() && state.password.isNotBlank() && !state.isLoggingIn && !state.isLoading) {
            viewModelScope.launch { performLogin(source) }
            return true
        }
        return false
    }

    // ==================== INTERNAL ====================

    private fun isDomainConfigured(): Boolean = try {
        // An empty allowed domain and a thrown lookup both count as unconfigured, so the init
        // block shows the error string instead of starting a session.
        DomainResolver.getAllowedDomain().isNotEmpty()
    } catch (_: Exception) { // A failing lookup counts as not configured
        false
    }

    private fun startSession() {
        // Each launch is a separate coroutine, so branding, saved accounts and the session check
        // run independently and finish in no fixed order.
        viewModelScope.launch { loadBranding() }

        loadInitialData()

        // Startup/login session probe
        launchSessionCheck()
    }

    private fun loadInitialData() {
        viewModelScope.launch { loadSavedAccounts() }
    }

    private fun loadDeviceState() {
        viewModelScope.launch { loadCachedLoginState() }
    }

    private fun refreshDeviceInfo() {
        viewModelScope.launch { refreshDeviceInfoNetwork() }
        // isLoading is set synchronously after the launch, so the flag is already true before the
        // network refresh can run, and submitLogin and refreshIfNotLoading reject work from
        // construction onward. Clearing it is left to the launched work.
        mutableUiState.value = mutableUiState.value.copy(isLoading = true)
    }

    private fun launchSessionCheck() {
        viewModelScope.launch { checkSession() }
    }

    private fun saveCredentials(credentials: LoginCredentials) {
        // Persisting runs on the IO dispatcher, so the caller returns before the credentials are
        // written.
        viewModelScope.launch(Dispatchers.IO) { persistCredentials(credentials) }
    }

    private fun selectAccount(accountId: String) {
        viewModelScope.launch { switchAccount(accountId) }
    }

    private fun importAccount(account: AccountInfo) {
        viewModelScope.launch { loginWithAccount(account) }
    }

    private fun setupVpnIfNeeded() {
        viewModelScope.launch { configureVpn() }
    }

    fun reloadAccounts() {
        viewModelScope.launch { loadAccountList() }
    }

    fun clearCredentials() {
        // Errors are cleared together with the fields so a message about the old credentials does
        // not remain on an empty form.
        mutableUiState.value = mutableUiState.value.copy(
            username = "",
            password = "",
            errorDetail = null,
            error = null,
        )
    }

    fun clearError() {
        mutableUiState.value = mutableUiState.value.copy(errorDetail = null, error = null)
    }

    // ==================== LOGIN ====================

    /**
     * Entry from the navigation: a screen opened to add an account starts with an empty form and
     * never leaves on its own because a session already exists.
     */
    fun loginWith(newAccount: Boolean) {
        addingAccount = newAccount
        if (newAccount) {
            clearCredentials()
            mutableUiState.value = mutableUiState.value.copy(serverUrl = null, serverName = null, serverLabel = "")
        }
    }

    /** Starts a login for [source] (e.g. "account_switch") with the credentials in the state. */
    fun submitLoginFor(source: String) = submitLogin(source)

    private suspend fun performLogin(source: String) {
        val state = mutableUiState.value
        val username = state.username.trim()
        val password = state.password
        val serverUrl = state.serverUrl?.takeIf { it.isNotBlank() }
        mutableUiState.value = state.copy(
            isLoggingIn = true,
            isSuccess = false,
            error = null,
            errorDetail = null,
            usernameError = null,
            passwordError = null,
        )
        val mac = try {
            macAddressUtil.getCanonicalMac()
        } catch (e: Exception) {
            ""
        }
        loginReportCollector.startSession(mac, serverUrl ?: "", APP_VERSION, USER_AGENT, false)
        loginReportCollector.logEvent("login: origem=$source")

        // The MAC goes as the login kind, the same way the splash logs in saved accounts. Only a
        // saved account may fall back to its offline session; a typed login must reach a server.
        val result = try {
            authRepository.login(LoginRequest(username, password, mac), mac, serverUrl, source == "account_switch")
        } catch (e: Exception) {
            AuthResult.UnknownError(e.message ?: "")
        }

        if (result is AuthResult.Success) {
            loginReportCollector.reportLoginResult(username, null, null, true)
            try {
                xtreamCatalogSyncManager.onLoginSucceeded()
            } catch (e: Exception) {
                e.message
            }
            saveCredentials(LoginCredentials(username, password, serverUrl))
            mutableUiState.value = mutableUiState.value.copy(
                isLoggingIn = false,
                isSwitchingAccount = false,
                isSuccess = true,
            )
            loadAccountList()
            return
        }

        val message = when (result) {
            AuthResult.InvalidCredentials -> appContext.getString(R.string.login_error_invalid_credentials)
            AuthResult.AccountBlocked -> appContext.getString(R.string.login_error_account_blocked)
            AuthResult.DeviceLimit -> appContext.getString(R.string.login_error_device_limit)
            AuthResult.NoServers -> appContext.getString(R.string.login_error_no_servers)
            AuthResult.NetworkError, AuthResult.TimeoutResult, AuthResult.ServerError ->
                appContext.getString(R.string.login_error_no_server_answer)
            is AuthResult.UnknownError -> result.message.ifBlank { appContext.getString(R.string.login_error_unknown) }
            else -> appContext.getString(R.string.login_error_unknown)
        }
        loginReportCollector.reportLoginResult(username, result.javaClass.simpleName, message, false)
        mutableUiState.value = mutableUiState.value.copy(
            isLoggingIn = false,
            isSwitchingAccount = false,
            error = message,
            errorDetail = result.javaClass.simpleName,
        )
    }

    private suspend fun loadBranding(forceRefresh: Boolean = false) {
        try {
            val branding = brandingRepository.getBranding(forceRefresh)
            mutableUiState.value = mutableUiState.value.copy(
                branding = LoginBranding(branding.backgroundUrl, branding.logoUrl, branding.loginText, branding.footerText)
            )
        } catch (e: Exception) {
            // leave the state unchanged on failure
            e.message
        }
    }

    private fun toAccountInfo(account: Account) = AccountInfo(
        account.id,
        account.username,
        account.password,
        account.macAddress,
        account.serverUrl,
        account.serverName,
        account.username,
        account.lastUsedMs,
        account.createdAtMs,
    )

    private suspend fun publishAccounts(accounts: List<Account>) {
        val active = try {
            accountsStore.getActiveAccount()
        } catch (e: Exception) {
            null
        }
        mutableUiState.value = mutableUiState.value.copy(
            savedAccounts = accounts.map(::toAccountInfo),
            activeAccountId = active?.id ?: "",
        )
    }

    /** Follows the saved accounts for the account list. */
    private suspend fun loadSavedAccounts() {
        try {
            accountsStore.accounts.collect { publishAccounts(it) }
        } catch (e: Exception) {
            e.message
        }
    }

    private suspend fun loadAccountList() {
        try {
            publishAccounts(accountsStore.accounts.first())
        } catch (e: Exception) {
            e.message
        }
    }

    /** A valid saved session lets the screen go on, unless it was opened to add an account. */
    private suspend fun checkSession() {
        if (addingAccount) return
        val valid = try {
            authRepository.checkSession()
        } catch (e: Exception) {
            false
        }
        if (valid && !addingAccount && !mutableUiState.value.isLoggingIn) {
            mutableUiState.value = mutableUiState.value.copy(isSuccess = true)
        }
    }

    /** Fills the form with the last credentials saved on this device. */
    private fun loadCachedLoginState() {
        val prefs = appContext.getSharedPreferences(LOGIN_PREFS, Context.MODE_PRIVATE)
        val username = prefs.getString(KEY_USERNAME, null) ?: return
        val state = mutableUiState.value
        if (state.username.isNotBlank() || addingAccount) return
        mutableUiState.value = state.copy(
            username = username,
            serverUrl = state.serverUrl ?: prefs.getString(KEY_SERVER_URL, null),
        )
    }

    private fun persistCredentials(credentials: LoginCredentials) {
        // Only the username and server are kept; the password stays in the account store.
        appContext.getSharedPreferences(LOGIN_PREFS, Context.MODE_PRIVATE).edit()
            .putString(KEY_USERNAME, credentials.username)
            .putString(KEY_SERVER_URL, credentials.serverUrl)
            .apply()
    }

    /** Reads the device MAC (used by the login) off the main thread; ends the initial loading. */
    private suspend fun refreshDeviceInfoNetwork() {
        // The launch runs at once on the main thread and a quick read would end before the caller
        // sets isLoading; yielding lets the caller set it first, so this clears it afterwards.
        yield()
        try {
            withContext(Dispatchers.IO) { macAddressUtil.getCanonicalMac() }
        } catch (e: Exception) {
            e.message
        } finally {
            mutableUiState.value = mutableUiState.value.copy(isLoading = false)
        }
    }

    private suspend fun switchAccount(accountId: String) {
        val account = mutableUiState.value.savedAccounts.firstOrNull { it.id == accountId }
            ?: accountsStore.accounts.first().firstOrNull { it.id == accountId }?.let(::toAccountInfo)
        if (account == null) {
            mutableUiState.value = mutableUiState.value.copy(
                error = appContext.getString(R.string.error_switching_account_detail, accountId)
            )
            return
        }
        loginWithAccount(account)
    }

    /** Logs in with a saved account on its own server. */
    private fun loginWithAccount(account: AccountInfo) {
        mutableUiState.value = mutableUiState.value.copy(isSwitchingAccount = true, error = null, errorDetail = null)
        try {
            mutableUiState.value = mutableUiState.value.copy(
                username = account.username,
                password = account.password,
                serverUrl = account.serverUrl,
                serverName = account.serverName,
                serverLabel = account.serverName ?: "",
            )
            if (!submitLoginFor("account_switch")) {
                mutableUiState.value = mutableUiState.value.copy(isSwitchingAccount = false)
            }
        } catch (e: Exception) {
            mutableUiState.value = mutableUiState.value.copy(
                isSwitchingAccount = false,
                error = appContext.getString(R.string.error_switching_account_detail, e.message ?: ""),
            )
        }
    }

    /** The VPN tile toggles the tunnel (LoginViewModelTask): a connected one goes down, else it connects. */
    private suspend fun configureVpn() {
        if (wireGuardManager.vpnState.value is VpnConnectedState) {
            wireGuardManager.disconnect()
        } else {
            wireGuardManager.connectWhenReady(false)
        }
    }

    private suspend fun connectVpn() {
        wireGuardManager.reconnectOnError()
    }

    /** The "Atualizar" tile: the panel's branding fetched anew (not the cached copy), then "Atualizado". */
    private suspend fun refreshSession() {
        mutableUiState.value = mutableUiState.value.copy(isRefreshing = true, isUpdated = false)
        loadBranding(forceRefresh = true)
        loadAccountList()
        checkSession()
        mutableUiState.value = mutableUiState.value.copy(isRefreshing = false, isUpdated = true)
    }

    /**
     * Removes a saved account (LoginAccountAction): the panel is told this device no longer uses
     * it, as the settings do, then it leaves the store; a failure shows error_removing_account.
     */
    private suspend fun removeAccount(accountId: String) {
        try {
            accountsStore.accounts.first().firstOrNull { it.id == accountId }?.let { account ->
                deviceProvisionService.deleteProvision(DeleteMacRequest(macAddressUtil.getMacAddress(), account.username, account.serverUrl))
            }
            accountsStore.removeAccount(accountId)
        } catch (e: Exception) {
            e.message
            mutableUiState.value = mutableUiState.value.copy(error = appContext.getString(R.string.error_removing_account))
        }
    }

    // ==================== EVENT HANDLER ====================

    fun onEvent(event: LoginEvent) {
        // Editing either field clears every error, both the general one and the per-field ones, so
        // a stale message never outlives the input that caused it.
        when (event) {
            is UsernameChanged -> mutableUiState.value = mutableUiState.value.copy(
                username = event.username,
                errorDetail = null,
                error = null,
                usernameError = null,
                passwordError = null,
            )
            is PasswordChanged -> mutableUiState.value = mutableUiState.value.copy(
                password = event.password,
                errorDetail = null,
                error = null,
                usernameError = null,
                passwordError = null,
            )
            is ServerUrlChanged -> mutableUiState.value = mutableUiState.value.copy(
                serverUrl = event.serverUrl.trim().ifEmpty { null },
                errorDetail = null,
                error = null,
            )
            is LoginClicked -> submitLogin(source = "login_screen")
            is SetupVpnClicked -> setupVpnIfNeeded()
            is VpnPermissionResult -> {
                if (event.granted) {
                    // The connection starts only after the permission result arrives as granted. A
                    // denial leaves the VPN alone and shows a message instead.
                    viewModelScope.launch { connectVpn() }
                } else {
                    mutableUiState.value = mutableUiState.value.copy(
                        error = appContext.getString(R.string.vpn_permission_denied)
                    )
                }
            }
            is LoginNavigationRequested -> {
                mutableUiState.value = mutableUiState.value.copy(isLoginNavPending = true)
            }
            is DismissError -> mutableUiState.value = mutableUiState.value.copy(
                isLoginNavPending = false,
                errorDetail = null,
                error = null,
            )
            is SwitchToAccount -> importAccount(event.account)
            is SelectAccount -> selectAccount(event.accountId)
            is RefreshRequested -> refreshIfNotLoading()
            is AccountSwitchOpened -> mutableUiState.value = mutableUiState.value.copy(showAccountSwitcher = true)
            is AccountSwitchClosed -> mutableUiState.value = mutableUiState.value.copy(showAccountSwitcher = false)
            is RemoveAccount -> viewModelScope.launch {
                removeAccount(event.accountId)
                loadAccountList()
            }
        }
    }

    // ==================== REFRESH ====================

    /** Refreshes the session state. No-op while already loading. */
    private fun refreshIfNotLoading() {
        // Requests made while loading are dropped, not deferred, so the caller must send
        // RefreshRequested again afterwards.
        if (mutableUiState.value.isLoading) return
        viewModelScope.launch { refreshSession() }
    }
}
