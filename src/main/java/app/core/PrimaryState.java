package app.core;

/**
 * Marker type of StatePair's first value; it has no members.
 */
public interface PrimaryState {}
