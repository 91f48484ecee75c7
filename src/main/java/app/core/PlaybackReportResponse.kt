/*
 * Gson model of a playback report reply; absent fields default to false and null.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class PlaybackReportResponse(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("message") val message: String? = null
)
