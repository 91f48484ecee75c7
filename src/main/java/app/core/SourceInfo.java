package app.core;

/**
 * Marker type of the value a SourceHolder holds; it has no members.
 */
public interface SourceInfo {}
