/*
 * Interface that declares no members of its own and only extends KMarkerIterator.
 */
package app.core;

public interface ExtendedCallback extends KMarkerIterator {
}
