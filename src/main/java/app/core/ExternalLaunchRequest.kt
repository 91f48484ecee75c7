package app.core

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * A stream to hand to an external player app: its URL, the title to show and the user agent the
 * stream expects (null for the player's default).
 */
data class ExternalLaunchRequest(
    val url: String,
    val title: String?,
    val userAgent: String?,
)

/**
 * Opens the stream in [packageName]'s player, or in the one the user picks when none is chosen
 * ("ask always"); false when no app takes it.
 */
fun ExternalLaunchRequest.launch(context: Context, packageName: String?): Boolean {
    val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*").putExtra("title", title)
    /**
     * A null or blank user agent adds no extra, leaving the player's default.
     */
    if (!userAgent.isNullOrBlank()) intent.putExtra("User-Agent", userAgent)
    /**
     * A null or blank packageName wraps the intent in a chooser titled with the stream title, so
     * "" behaves like null; any other value binds the intent to that one app.
     */
    val start = if (packageName.isNullOrBlank()) Intent.createChooser(intent, title) else intent.setPackage(packageName)
    return try {
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity start the player.
        // Exceptions other than ActivityNotFoundException still propagate to the caller.
        context.startActivity(start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
}
