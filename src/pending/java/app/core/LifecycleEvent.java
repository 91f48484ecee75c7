/*
 * Lists lifecycle events and maps every event except ON_ANY to the state it leads into, giving
 * CREATED for ON_STOP and STARTED for ON_PAUSE.
 */
package app.core;

import androidx.lifecycle.Lifecycle;

public enum LifecycleEvent {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY,
    ON_ANY;

    public static final LifecycleEventCompanion Companion = new LifecycleEventCompanion();

    /**
     * ON_ANY has no target state and throws.
     */
    public final Lifecycle.State getTargetState() {
        switch (this) {
            case ON_CREATE:
            // Down events map to the state they leave the owner in, so ON_STOP yields CREATED, the
            // same as ON_CREATE.
            case ON_STOP:
                return Lifecycle.State.CREATED;
            case ON_START:
            case ON_PAUSE:
                return Lifecycle.State.STARTED;
            case ON_RESUME:
                return Lifecycle.State.RESUMED;
            case ON_DESTROY:
                return Lifecycle.State.DESTROYED;
            default:
                throw new IllegalArgumentException(this + " has no target state");
        }
    }

    LifecycleEvent() {
    }
}
