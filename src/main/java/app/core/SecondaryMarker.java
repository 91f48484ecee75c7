package app.core;

/**
 * Marker interface with no members; ComboContract joins it with Marker4.
 */
public interface SecondaryMarker {}
