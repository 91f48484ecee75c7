package app.core

import com.google.gson.annotations.SerializedName

/** Removes one account from a device's provisioning. */
data class DeleteMacRequest(
    @SerializedName("mac") val mac: String,
    @SerializedName("username") val username: String,
    @SerializedName("serverUrl") val serverUrl: String
)

/** The settings screen builds the same request under this name. */
typealias ProvisionDeleteRequest = DeleteMacRequest
