package app.core;

/**
 * The start of a hover (Compose's HoverInteraction.Enter); the exit event (StateHolder2) holds
 * this instance, and it compares by identity.
 */
public final class EnterEvent implements StateEvent {
}
