package app.core

/**
 * The player's offer to resume a title where it was left: the history key of the title and the
 * saved position and duration (ms).
 */
data class ResumePrompt(
    val mediaKey: String,
    val positionMs: Long,
    val durationMs: Long,
)
