/*
 * Wraps one earlier StateEvent in a final field, so a handler can match this cancel to the exact
 * press it ends.
 */
package app.core;

/**
 * A cancelled press (Compose's PressInteraction.Cancel): ends the press (AddItemEvent) it holds in
 * {@code value}, as the release event does when the press completes.
 */
public final class ClearItemsEvent implements StateEvent {
    public final StateEvent value;

    public ClearItemsEvent(StateEvent value) {
        this.value = value;
    }
}
