package com.torbevio.cbplayer.feature.login

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.core.AccountInfo
import app.core.AccountsStore
import app.core.AuthRepository
import app.core.BaseViewModel
import app.core.BrandingRepository
import app.core.DeviceCapabilityDetector
import app.core.DeviceProvisionService
import app.core.DismissError
import app.core.DomainResolver
import app.core.LoginClicked
import app.core.LoginCredentials
import app.core.LoginDiagnostics
import app.core.LoginEvent
import app.core.LoginNavigationRequested
import app.core.LoginUiState
import app.core.MacPrefs
import app.core.PanelImageLoader
import app.core.PasswordChanged
import app.core.RefreshRequested
import app.core.SelectAccount
import app.core.SetupVpnClicked
import app.core.SwitchToAccount
import app.core.TmdbRepository
import app.core.UsernameChanged
import app.core.VpnPermissionResult
import app.core.WireGuardManager
import app.core.XtreamCatalogSyncManager
import app.core.XtreamContentRepository
import com.cbplayer.wrplay.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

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
    private val macAddressUtil: MacPrefs,
    private val tmdbRepository: TmdbRepository,
    private val xtreamContentRepository: XtreamContentRepository,
    private val xtreamCatalogSyncManager: XtreamCatalogSyncManager,
    private val deviceCapabilityDetector: DeviceCapabilityDetector,
    private val deviceProvisionService: DeviceProvisionService,
    private val accountsStore: AccountsStore,
    private val panelImageLoader: PanelImageLoader,
    private val wireGuardManager: WireGuardManager,
    private val loginReportCollector: LoginDiagnostics,
) : BaseViewModel() {

    companion object {
        private const val TAG = "LoginViewModel"
    }

    // Flag read and written by the launched session coroutines.
    private var loginStarted: Boolean = false

    // ==================== UI STATE ====================

    private val mutableUiState = MutableStateFlow(LoginUiState())

    /**
     * Exposed read-only, so every state change goes through this class replacing the whole value
     * with a copy.
     */
    val uiState: StateFlow<LoginUiState> = mutableUiState.asStateFlow()

    /** Expose WireGuard manager for external VPN connection. */
    fun getWireGuardManager(): WireGuardManager = wireGuardManager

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
    private fun submitLogin(source: String = "login_screen") {
        val state = mutableUiState.value
        // Only submit when both credentials are present and nothing is already running
        if (state.username.isNotBlank() && state.password.isNotBlank() && !state.isLoggingIn && !state.isLoading) {
            viewModelScope.launch { performLogin(source) }
        }
    }

    // ==================== INTERNAL ====================

    private fun isDomainConfigured(): Boolean = try {
        // An empty allowed domain and a thrown lookup both count as unconfigured, so the init
        // block shows the error string instead of starting a session.
        DomainResolver.allowedDomain.isNotEmpty()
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
            is DismissError -> mutableUiState.value = mutableUiState.value.copy(isLoginNavPending = false)
            is SwitchToAccount -> importAccount(event.account)
            is SelectAccount -> selectAccount(event.accountId)
            is RefreshRequested -> refreshIfNotLoading()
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
