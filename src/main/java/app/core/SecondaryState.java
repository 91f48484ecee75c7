package app.core;

/**
 * Marker type of StatePair's second value; it has no members.
 */
public interface SecondaryState {}
