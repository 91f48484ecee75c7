package app.core

import com.google.gson.annotations.SerializedName

/**
 * Playback report request
 */
data class PlaybackReportRequest(
    @SerializedName("mac")
    val mac: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("adult")
    val adult: Boolean,
    @SerializedName("streamId")
    val streamId: Int? = null
)
