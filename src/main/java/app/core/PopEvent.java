/*
 * Carries the PushEvent whose focus ended, so handlers can match the pair through source.
 */
package app.core;

/**
 * A loss of focus (Compose's FocusInteraction.Unfocus): ends the PushEvent it holds.
 */
public final class PopEvent implements StateEvent {
    public final PushEvent source;

    public PopEvent(PushEvent source) {
        this.source = source;
    }
}
