/*
 * The events are an open set of subclasses of an abstract base, not a sealed one. A when over
 * LoginEvent therefore needs an else branch.
 */
package app.core

/** What the login screen sends to LoginViewModel.onEvent. */
abstract class LoginEvent

/**
 * Data classes compare by value, so two events carrying the same text are equal. The objects are
 * single instances compared by identity.
 */
data class PasswordChanged(val password: String) : LoginEvent()

object LoginClicked : LoginEvent()

object SetupVpnClicked : LoginEvent()

/** Answer of the system's VPN permission dialog. */
data class VpnPermissionResult(val granted: Boolean) : LoginEvent()

object LoginNavigationRequested : LoginEvent()

object DismissError : LoginEvent()

/** A saved account picked in the account list; the id is the account's store id. */
data class SelectAccount(val accountId: String) : LoginEvent()

object RefreshRequested : LoginEvent()

/** The server address typed on the login form. */
data class ServerUrlChanged(val serverUrl: String) : LoginEvent()

/** Opens the saved-accounts dialog (LoginUiState.showAccountSwitcher). */
object AccountSwitchOpened : LoginEvent()

/** Closes the saved-accounts dialog. */
object AccountSwitchClosed : LoginEvent()

/** Removes a saved account from the account store; the id is the account's store id. */
data class RemoveAccount(val accountId: String) : LoginEvent()
