package app.core

import com.google.gson.annotations.SerializedName

/** The splash and the login register a device's account with a [RegisterMacRequest]. */
typealias DeviceRegistration = RegisterMacRequest

/** The panel's answer to a registration sent through the native transport. */
data class RegisterResponse(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("message") val message: String? = null,
    @SerializedName("error") val error: String? = null
)
