package app.core

/** A video app installed on the device that the settings offer as external player. */
data class ResolvedPlayer(
    val packageName: String,
    val activityName: String,
    val appName: String,
)
