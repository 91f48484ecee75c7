/*
 * Declaration order sets each constant's ordinal, so reordering changes ordinal() and compareTo
 * results.
 */
package app.core

/**
 * Outcome of the splash's login by MAC provisioning. Only [NotAuthorized] lets the splash try the
 * next MAC candidate and then the saved accounts; the others end the MAC attempts.
 */
enum class LoginResult {
    Success,
    LoginFailed,
    NotAuthorized,
    NetworkError
}
