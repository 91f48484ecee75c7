/*
 * Lifecycle observer that adds one to an integer held in a MutableState for each ON_RESUME event
 * and ignores every other event. Anything reading that state therefore sees a new value after each
 * resume.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleResumeListener implements LifecycleEventObserver {
    public final int kind;

    public LifecycleResumeListener(int i, MutableState mutableState) {
        this.kind = i;
        this.counter = mutableState;
    }

    public final MutableState counter;

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, LifecycleEvent lifecycleEvent) {
        if (lifecycleEvent != LifecycleEvent.ON_RESUME) {
            return;
        }
        MutableState mutableState = this.counter;
        // The state must already hold a Number, or the cast throws; the new value is always boxed
        // as an Integer.
        mutableState.setValue(Integer.valueOf(((Number)(mutableState).getValue()).intValue()+(1)));
    }
}
