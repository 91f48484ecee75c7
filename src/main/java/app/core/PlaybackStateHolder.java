/*
 * Declares a final AbstractComponent subtype that adds no members of its own.
 */
package app.core;

public final class PlaybackStateHolder extends AbstractComponent {
}
