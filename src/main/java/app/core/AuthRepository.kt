/*
 * Contract for logging in, checking the saved session and clearing it; every call suspends, so it
 * must run in a coroutine.
 */
package app.core

/** Login against the Xtream panel and the local session that follows it. */
interface AuthRepository {
    /** True when the saved session is still valid (renewing it within the offline window). */
    suspend fun checkSession(): Boolean

    /**
     * Logs in with [loginRequest]. [serverUrl] limits the attempt to that server (account switch);
     * null tries the panel's server list. [allowOfflineFallback] lets a network failure fall back
     * to the saved account.
     */
    suspend fun login(
        loginRequest: LoginRequest,
        loginKind: String,
        serverUrl: String?,
        allowOfflineFallback: Boolean
    ): AuthResult

    suspend fun clearSession()
}
