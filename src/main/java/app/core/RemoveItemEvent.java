/*
 * Carries the start event of a press, so listeners can match the release to that exact press.
 */
package app.core;

/**
 * A released press (Compose's PressInteraction.Release): ends the press (AddItemEvent) it holds in
 * {@code value} after the press completed; a cancelled press sends ClearItemsEvent instead.
 */
public final class RemoveItemEvent implements StateEvent {
    /**
     * Final and set once in the constructor, so the pairing cannot change.
     */
    public final StateEvent value;

    public RemoveItemEvent(StateEvent value) {
        this.value = value;
    }
}
