package app.core

import com.google.gson.annotations.SerializedName

/** Body of the account registration sent to the panel after a successful login. */
data class AccountRegistration(
    @SerializedName("loginKind") val loginKind: String,
    @SerializedName("serverUrl") val serverUrl: String,
    @SerializedName("serverName") val serverName: String,
    @SerializedName("username") val username: String,
    @SerializedName("password") val password: String
)
