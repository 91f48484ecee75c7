/*
 * Interface that combines Marker4 and SecondaryMarker without adding methods.
 */
package app.core;

public interface ComboContract extends Marker4, SecondaryMarker {
}
