package app.core;

/**
 * Marker interface with no members; PlaybackCallback extends it.
 */
public interface InputListener {}
