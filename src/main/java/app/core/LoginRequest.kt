package app.core

/** Credentials of one login attempt, with the device's MAC address. */
data class LoginRequest(
    val username: String,
    val password: String,
    val macAddress: String = ""
)
