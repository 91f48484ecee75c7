package app.core;

/**
 * Marker type of the value ComposeValueProvider.remember returns; it has no members.
 */
public interface ColorState {}
