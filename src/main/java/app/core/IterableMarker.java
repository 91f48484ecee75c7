/*
 * Marker interface that adds no members to KMarkerIterator.
 */
package app.core;

public interface IterableMarker extends KMarkerIterator {
}
