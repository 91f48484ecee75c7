/*
 * A session state with two values, so a when over it needs no else branch.
 */
package app.core

/** Whether a valid Xtream session is held, as the auth repository last decided. */
enum class AuthState {
    AUTHENTICATED,
    UNAUTHENTICATED
}
