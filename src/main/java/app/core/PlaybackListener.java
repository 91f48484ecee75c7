package app.core;

/**
 * Marker type of the listener a PlaybackCallback is given; it has no members.
 */
public interface PlaybackListener {}
