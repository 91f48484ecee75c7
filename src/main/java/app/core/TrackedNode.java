package app.core;

/**
 * Marker type of the nodes a NodeInterest filters and registers; it has no members.
 */
public interface TrackedNode {}
