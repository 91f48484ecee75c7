package app.core;

/**
 * Marker type of the entry a PrioritizedItem carries (never compared); it has no members.
 */
public interface ItemEntry {}
