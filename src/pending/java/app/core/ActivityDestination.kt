/*
 * Looks up the hosting Activity once, at construction, by unwrapping the context chain. It
 * finishes that Activity on back navigation and creates ActivityDestinationItem entries; intentFor
 * always throws.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * Navigator for destinations that launch an [Activity].
 */
@NavigatorName("activity")
public open class ActivityDestination(context: Context) : BaseNavigator() {
    public val activity: Activity? = context.getActivity()

    /**
     * Returns false when no Activity was found, since nothing was finished.
     */
    final override fun popBack(): Boolean {
        activity?.finish()
        return activity != null
    }

    /**
     * Follows baseContext until it reaches a non-wrapper; gives null if no Activity appears, such
     * as with an application context.
     */
    private fun Context.getActivity(): Activity? = generateSequence(this) {
        when (it) {
            is ContextWrapper -> it.baseContext
            else -> null
        }
    }.firstOrNull { it is Activity } as? Activity

    final override fun intentFor(destination: DestinationItem): DestinationItem {
        val activityDestination = destination as ActivityDestinationItem
        error("Destination ${activityDestination.id} does not have an Intent set.")
    }

    final override fun createDestination(): DestinationItem {
        return ActivityDestinationItem(this)
    }
}
