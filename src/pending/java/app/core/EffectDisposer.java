/*
 * Undoes a registration when a Compose disposable effect leaves composition. kind selects which
 * owner and callback types are cast and what is done. Most kinds remove a lifecycle observer from
 * the owner's Lifecycle, or remove the callback from a collection the owner holds; kind 3 instead
 * adds the callback to a list. A kind that does not match the owner and callback given to the
 * constructor fails with ClassCastException when dispose runs.
 */
package app.core;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.List;
import androidx.lifecycle.LifecycleOwner;

public final class EffectDisposer implements DisposableEffectResult {
    public final Object callback;
    public final int kind;
    public final Object owner;

    public EffectDisposer(int kind, Object owner, Object callback) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                ((LifecycleOwner) this.owner).getLifecycle().removeObserver((LifecycleObserverAdapter) this.callback);
                return;
            case 1:
                ((ObserverHost) this.owner).listeners.remove((HostListener) this.callback);
                return;
            case 2:
                ((ObserverHolder) this.owner).entries.remove((AnimatedNumberState) this.callback);
                return;
            case 3:
                ((ListHolder) this.owner).items.add(this.callback);
                return;
            case 4:
                ((LifecycleOwner) this.owner).getLifecycle().removeObserver((LifecycleListener) this.callback);
                return;
            case 5:
                ((LifecycleOwner) this.owner).getLifecycle().removeObserver((LifecycleResumeListener) this.callback);
                return;
            case 6:
                // The owner is a State holding a list of hosts. Each host is released through the
                // callback's tracker, so the list present at dispose time decides what is
                // released.
                for (ObserverHost observerHost : (List<ObserverHost>) ((State) this.owner).getValue()) {
                    ((TrackedOwner) this.callback).tracker().release(observerHost);
                }
                return;
            case 7:
                ((LifecycleOwner) this.owner).getLifecycle().removeObserver((LifecycleListener) this.callback);
                return;
            case 8:
                ((LifecycleOwner) this.owner).getLifecycle().removeObserver((LifecycleCallback) this.callback);
                return;
            case 9:
                ((LifecycleOwner) this.owner).getLifecycle().removeObserver((LifecycleResumeListener) this.callback);
                return;
            // A ClearItemsEvent is sent only when the state holds an input, and only to a callback
            // that is non-null; the state is then reset to null. An empty state does nothing.
            case 10:
                MutableState state = (MutableState) this.owner;
                InputEvent input = (InputEvent) state.getValue();
                if (input != null) {
                    ClearItemsEvent event = new ClearItemsEvent(input);
                    EventCallback eventCallback = (EventCallback) this.callback;
                    if (eventCallback != null) {
                        eventCallback.onEvent(event);
                    }
                    state.setValue(null);
                    return;
                }
                return;
            case 11:
                ((Registry) this.owner).children.remove((Registry) this.callback);
                return;
            case 12:
                Registry registry = (Registry) this.owner;
                // Removes the key of the holder cached in the callback. A null cached value leaves
                // the registry unchanged.
                RegistryHolder registryHolder = (RegistryHolder) ((LazyStateHolder) this.callback).cachedValue.getValue();
                if (registryHolder != null) {
                    RegistryKey registryKey = registryHolder.key;
                    registry.keys.remove(registryKey);
                    return;
                }
                return;
            // Every kind above 12 or below 0 lands here and removes the callback as a key.
            default:
                ((Registry) this.owner).keys.remove((RegistryKey) this.callback);
                return;
        }
    }
}
