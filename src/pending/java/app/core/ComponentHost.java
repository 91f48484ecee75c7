package app.core;

import android.content.ComponentCallbacks;
import android.view.View;

import androidx.activity.result.ActivityResultCaller;

/**
 * Declares no members. Concrete subclasses supply every listed interface.
 */
public abstract class ComponentHost
implements ComponentCallbacks,
View.OnCreateContextMenuListener,
LifecycleHost,
SavedStateOwner,
ViewModelHost,
OnBackPressedOwner,
ActivityResultCaller {
}
