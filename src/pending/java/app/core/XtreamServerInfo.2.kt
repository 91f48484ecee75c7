package app.core

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these from JSON keys; the defaults apply only when constructed in Kotlin, since Gson
 * may bypass the constructor and leave missing fields null or zero.
 */
data class XtreamServerInfo(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("url") val url: String,
    @SerializedName("priority") val priority: Int = 0,
    @SerializedName("isOnline") val isOnline: Boolean? = null,
    @SerializedName("latency") val latency: Int? = null,
    @SerializedName("lastPing") val lastPing: String? = null,
    @SerializedName("liveTvEnabled") val liveTvEnabled: Boolean = true,
    @SerializedName("moviesEnabled") val moviesEnabled: Boolean = true,
    @SerializedName("seriesEnabled") val seriesEnabled: Boolean = true
)
