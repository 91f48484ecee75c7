/*
 * Abstract base that combines the component-callback, context-menu, lifecycle, saved-state,
 * view-model, back-press and activity-result interfaces into one type, adding no code of its own.
 */
package app.core;

import android.content.ComponentCallbacks;
import android.view.View;

import androidx.activity.result.ActivityResultCaller;
import androidx.lifecycle.LifecycleOwner;

public abstract class ComponentHost
implements ComponentCallbacks,
View.OnCreateContextMenuListener,
LifecycleOwner,
SavedStateOwner,
ViewModelHost,
OnBackPressedOwner,
ActivityResultCaller {
}
