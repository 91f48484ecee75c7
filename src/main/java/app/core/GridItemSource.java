package app.core;

/**
 * The start of a press (Compose's PressInteraction.Press); the events that end it (release,
 * cancel) hold this instance, and it compares by identity.
 */
public final class GridItemSource implements StateEvent {
}
