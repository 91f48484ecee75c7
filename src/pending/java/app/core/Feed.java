/*
 * Declares a Stream subtype with no members of its own, usable as a marker type.
 */
package app.core;

public interface Feed extends Stream {
}
