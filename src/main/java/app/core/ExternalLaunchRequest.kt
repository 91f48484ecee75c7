package app.core

/**
 * A stream to hand to an external player app: its URL, the title to show and the user agent the
 * stream expects (null for the player's default).
 */
data class ExternalLaunchRequest(
    val url: String,
    val title: String?,
    val userAgent: String?,
)
