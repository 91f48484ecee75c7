/*
 * Keeps an observer in a shared listener list in step with a lifecycle. It adds the observer on
 * ON_START, or on any event when addImmediately is set, and removes it on ON_STOP.
 */
package app.core;

import java.util.List;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObserverImpl
   implements LifecycleObserver {
     public final boolean addImmediately;
     public final List listeners;
     public final ObserverHost observer;
     
     public LifecycleObserverImpl(
        boolean addImmediately, 
        List listeners, 
        ObserverHost observer
    ) {
        this.addImmediately = addImmediately;
        this.listeners = listeners;
        this.observer = observer;
    }
    
    @Override
    public final void onStateChanged(LifecycleOwner source, LifecycleEvent event) {
     if (addImmediately) {
         // The contains check keeps the list free of duplicates when both add steps run for the
         // same event.
         if (!listeners.contains(observer)) {
            listeners.add(observer);
         }
     }
     
     if (event == LifecycleEvent.ON_START) {
         if (!listeners.contains(observer)) {
            listeners.add(observer);
         }
     }
     
     // Runs after both add steps, so with addImmediately set an ON_STOP event adds and then
     // removes, leaving the observer out of the list.
     if (event == LifecycleEvent.ON_STOP) {
         listeners.remove(observer);
     }    
    }  
        
}
