/*
 * Gson-mapped request body carrying mac, serverUrl, username and password, with serverName
 * optional and null by default.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class RegisterMacRequest(
    @SerializedName("mac") val mac: String,
    @SerializedName("serverUrl") val serverUrl: String,

    @SerializedName("serverName") val serverName: String? = null,

    @SerializedName("username") val username: String,
    @SerializedName("password") val password: String
)
