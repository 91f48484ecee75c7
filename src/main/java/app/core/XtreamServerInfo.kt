package app.core

import com.google.gson.annotations.SerializedName

/**
 * Field names match the JSON keys exactly, which is why they use snake case.
 */
data class XtreamServerInfo(
    private val url: String?,
    private val port: String?,
    private val https_port: String?,
    private val server_protocol: String?,
    private val rtmp_port: String?,
    private val timezone: String?,
    private val timestamp_now: Long,
)

/**
 * One entry of the panel's server list (branding `xtreamServers`). Gson fills these from JSON keys;
 * the defaults apply only when constructed in Kotlin, since Gson may bypass the constructor and
 * leave missing fields null or zero.
 */
data class XtreamServerInfo2(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("url") val url: String,
    @SerializedName("priority") val priority: Int = 0,
    @SerializedName("isOnline") val isOnline: Boolean? = null,
    @SerializedName("latency") val latency: Int? = null,
    @SerializedName("lastPing") val lastPing: String? = null,
    @SerializedName("liveTvEnabled") val liveTvEnabled: Boolean = true,
    @SerializedName("moviesEnabled") val moviesEnabled: Boolean = true,
    @SerializedName("seriesEnabled") val seriesEnabled: Boolean = true,
    @SerializedName("workerPriority") val workerPriority: Int = 0
) {
    /** The server's base address, as domain lists and sorters read it. */
    val serverUrl: String get() = url

    val displayName: String get() = name

    val priorityValue: Int? get() = priority

    val latencyValue: Int? get() = latency

    /** The online flag, under the getter name Java callers use. */
    fun getIsOnline(): Boolean? = isOnline
}
