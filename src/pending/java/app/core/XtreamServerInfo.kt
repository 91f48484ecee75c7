package app.core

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
