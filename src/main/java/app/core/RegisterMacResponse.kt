package app.core

import com.google.gson.annotations.SerializedName

/**
 * Resposta do registro de MAC.
 */
data class RegisterMacResponse(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("message") val message: String? = null,
    @SerializedName("mac")     val mac: String? = null
)
