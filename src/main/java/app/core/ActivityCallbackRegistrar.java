/*
 * Attaches a new androidx ReportFragment.LifecycleCallbacks to the given activity, so each call
 * registers one more listener instance.
 */
package app.core;

import android.app.Activity;
import androidx.lifecycle.ReportFragment;

public final class ActivityCallbackRegistrar {
    public static void registerCallbacks(Activity activity) {
        activity.registerActivityLifecycleCallbacks(new ReportFragment.LifecycleCallbacks());
    }
}
