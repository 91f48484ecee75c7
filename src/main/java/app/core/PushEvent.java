package app.core;

/**
 * A gain of focus (Compose's FocusInteraction.Focus); the PopEvent that ends it holds this
 * instance, and it compares by identity.
 */
public final class PushEvent implements StateEvent {
}
