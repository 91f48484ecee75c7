/*
 * A reply that lacks the "success" key keeps the default false, so isSuccess reports a failure.
 */
package app.core

import com.google.gson.annotations.SerializedName

/** Answer of the provisioning endpoint to a registration or a MAC change. */
data class RekeyResponse(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("message") val message: String? = null
) {
    fun isSuccess(): Boolean = success
}
