/*
 * Abstract base with no members that leaves compareTo, through raw Comparable, to its subclasses.
 */
package app.core;

public abstract class ComparableBase3 implements Comparable {}
