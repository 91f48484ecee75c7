package app.core;

import androidx.lifecycle.LifecycleOwner;

/**
 * Removes itself from the owner's lifecycle on ON_DESTROY and sets observing to false, so it
 * receives no further events from that lifecycle; other events are ignored.
 */
public final class DestroyObserver implements StateChangeObserver {

    public final String key;
    public boolean observing;

    public final SavedStateHolder listener;

    public DestroyObserver(String str, SavedStateHolder savedStateHolder) {
        this.key = str;
        this.listener = savedStateHolder;
    }

    @Override
    public void onStateChanged(LifecycleOwner lifecycleOwner, LifecycleEvent lifecycleEvent) {
        if (lifecycleEvent == LifecycleEvent.ON_DESTROY) {
            this.observing = false;
            lifecycleOwner.getLifecycle().removeObserver(this);
        }
    }
}
