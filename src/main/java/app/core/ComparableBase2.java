/*
 * Abstract base that declares the raw Comparable contract for its subclasses.
 */
package app.core;

public abstract class ComparableBase2 implements Comparable {
}
