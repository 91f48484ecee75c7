/*
 * Helpers that tie an Activity to lifecycle reporting. installReportFragment registers activity
 * callbacks on API 29 and later and adds one LifecycleReportFragment under a fixed tag.
 * addLifecycleObserver passes a LifecycleEvent to the activity's lifecycle.
 */
package app.core;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;

public abstract class LifecycleHelper {
    public static void installReportFragment(Activity activity) {
        if (Build.VERSION.SDK_INT >= 29) {
            LifecycleReportFragment.ActivityCallbacks.Companion.getClass();
            ActivityCallbackRegistrar.registerCallbacks(activity);
        }
        FragmentManager fragmentManager = activity.getFragmentManager();
        if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            LifecycleReportFragment report_fragment = new LifecycleReportFragment(0);
            fragmentManager.beginTransaction().add(report_fragment, "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            // Runs the add at once so a later call finds the fragment by its tag and does not add
            // a second one.
            fragmentManager.executePendingTransactions();
        }
    }

    public static void addLifecycleObserver(final Activity activity, final LifecycleEvent statebuilder) {
        if (activity instanceof LifecycleProvider) {
            StateHolderBase lifecycle = ((LifecycleProvider) activity).getLifecycle();
            // Activities that aren't a LifecycleProvider, or whose lifecycle isn't an
            // EventLifecycle, ignore the event.
            if (lifecycle instanceof EventLifecycle) {
                ((EventLifecycle) lifecycle).handleLifecycleEvent(statebuilder);
            }
        }
    }
}
