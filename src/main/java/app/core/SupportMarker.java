/*
 * Marker interface that adds no members to SuspendProvider.
 */
package app.core;

public interface SupportMarker extends SuspendProvider {
}
