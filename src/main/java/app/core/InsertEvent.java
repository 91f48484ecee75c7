package app.core;

/**
 * The start of a drag (Compose's DragInteraction.Start); the events that end it (stop, cancel)
 * hold this instance, and it compares by identity.
 */
public final class InsertEvent implements StateEvent {
}
