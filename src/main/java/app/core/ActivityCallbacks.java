/*
 * Registers the given lifecycle callbacks on one activity by passing them straight to
 * Activity.registerActivityLifecycleCallbacks.
 */
package app.core;

import android.app.Activity;
import android.app.Application;

public abstract class ActivityCallbacks {
    public static final void registerLifecycleCallbacks(Activity activity, Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        activity.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }
}
