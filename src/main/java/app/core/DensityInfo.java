package app.core;

/**
 * Marker interface with no members; DensityScope extends it.
 */
public interface DensityInfo {}
