/*
 * Abstract base for lifecycle-style holders. Subclasses report the current Lifecycle.State and add
 * or remove LifecycleObserver instances on request.
 */
package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import java.util.concurrent.atomic.AtomicReference;

public abstract class StateHolderBase {
    public StateHolderBase() {
        new AtomicReference<>();
    }

    public abstract Lifecycle.State currentState();

    public abstract void subscribe(LifecycleObserver observer);

    public abstract void unsubscribe(LifecycleObserver observer);
}
