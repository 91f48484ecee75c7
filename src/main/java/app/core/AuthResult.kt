/*
 * A closed hierarchy of login outcomes, so a when over it can be exhaustive. Success is open so
 * that TrialSuccess extends it, and an "is Success" check accepts both. Only TrialSuccess and
 * UnknownError carry data; the other outcomes are singleton objects.
 */
package app.core

/**
 * Outcome of a login attempt against the Xtream servers (direct route, Worker or offline).
 * The objects without data are compared by identity by the callers.
 */
sealed class AuthResult {
    /** Login accepted; the subclasses carry what the server reported. */
    open class Success : AuthResult()

    /**
     * Login accepted. [expiry] is the account's expiry in epoch seconds (0 when unknown) and
     * [auth] the panel's is_trial flag ("0" or "1").
     */
    data class TrialSuccess(val expiry: Long, val auth: String) : Success()

    object InvalidCredentials : AuthResult()

    /** The panel reports the account as banned, disabled or expired. */
    object AccountBlocked : AuthResult()

    object DeviceLimit : AuthResult()

    object NetworkError : AuthResult()

    object TimeoutResult : AuthResult()

    object ServerError : AuthResult()

    /** The branding lists no server to try. */
    object NoServers : AuthResult()

    object OfflineFallback : AuthResult()

    object CloudflareFallback : AuthResult()

    object Retry : AuthResult()

    /**
     * The only failure that carries data; as a data class, two instances with equal messages
     * compare equal.
     */
    data class UnknownError(val message: String) : AuthResult()
}
