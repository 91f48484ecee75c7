package app.core

/** State of the login screen, replaced as a whole by LoginViewModel on every change. */
data class LoginUiState(
    val username: String = "",
    val password: String = "",
    /** Server chosen for this login (account switch); null tries the panel's server list. */
    val serverUrl: String? = null,
    val serverName: String? = null,
    val serverLabel: String = "",
    val isLoading: Boolean = false,
    val isLoggingIn: Boolean = false,
    val isSwitchingAccount: Boolean = false,
    /** Set once a login has succeeded; the navigation leaves the screen on it. */
    val isSuccess: Boolean = false,
    val isLoginNavPending: Boolean = false,
    val error: String? = null,
    val errorDetail: String? = null,
    val usernameError: String? = null,
    val passwordError: String? = null,
    val branding: LoginBranding? = null,
    val savedAccounts: List<AccountInfo> = emptyList(),
    val activeAccountId: String = "",
    val showAccountSwitcher: Boolean = false,
    /** The "Atualizar" tile's fetch is running; then [isUpdated] confirms it. */
    val isRefreshing: Boolean = false,
    val isUpdated: Boolean = false,
)
