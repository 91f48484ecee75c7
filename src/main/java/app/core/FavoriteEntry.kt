package app.core

/**
 * One favourite live channel of a user, in kids or adult mode.
 */
data class FavoriteEntry(
    val streamId: Int,
    val title: String,
    val logoUrl: String?,
    val timestampMs: Long,
    val username: String,
    val isKids: Boolean = false
)
