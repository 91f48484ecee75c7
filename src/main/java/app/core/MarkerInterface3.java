/*
 * Declares no members, so it serves only as a type tag for the classes that implement it.
 */
package app.core;

public interface MarkerInterface3 {
}
