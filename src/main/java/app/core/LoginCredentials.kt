package app.core

/** Username, password and server of the last login typed on this device. */
data class LoginCredentials(
    val username: String,
    val password: String,
    val serverUrl: String?
)
