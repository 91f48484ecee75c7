/*
 * An immutable event that holds the packed position where a press began.
 */
package app.core;

/**
 * The start of a press (Compose's PressInteraction.Press) at a packed position; the release or
 * cancel event that ends it holds this instance, and it compares by identity.
 */
public final class AddItemEvent implements StateEvent {
    /**
     * Stored and read as given; nothing here unpacks it.
     */
    public final long pressPosition;

    public AddItemEvent(long pressPosition) {
        this.pressPosition = pressPosition;
    }
}
