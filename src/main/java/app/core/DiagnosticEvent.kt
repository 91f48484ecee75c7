package app.core

/** One entry of RetryService's event history. */
data class DiagnosticEvent(
    val type: DiagnosticEventType,
    val streamId: Int,
    val message: String,
    val durationMs: Long? = null,
    val details: Map<String, String> = emptyMap(),
    val timestamp: Long = System.currentTimeMillis(),
)
