package app.core

import com.google.gson.annotations.SerializedName

/**
 * Account entry received through device provisioning
 */
data class DeviceProvisionAccount(
    @SerializedName("serverUrl")
    val serverUrl: String,
    @SerializedName("serverName")
    val serverName: String? = null,
    @SerializedName("username")
    val username: String,
    @SerializedName("password")
    val password: String
)
