package app.core;

/**
 * Marker interface with no members.
 * Interface with no members, used only as a type.
 */
public interface Marker {
}
