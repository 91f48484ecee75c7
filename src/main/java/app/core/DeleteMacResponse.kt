/*
 * Gson-mapped reply to a MAC deletion request; both fields default when absent.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class DeleteMacResponse(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("message") val message: String? = null
)
