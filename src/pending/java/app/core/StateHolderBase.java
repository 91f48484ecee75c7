package app.core;

import java.util.concurrent.atomic.AtomicReference;

public abstract class StateHolderBase {
    public StateHolderBase() {
        // The AtomicReference is created and then discarded, so it is never kept.
        new AtomicReference<>();
    }

    /**
     * Subclasses provide the state along with observer registration.
     */
    public abstract HolderState currentState();

    public abstract void subscribe(HolderObserver observer);

    public abstract void unsubscribe(HolderObserver observer);
}
