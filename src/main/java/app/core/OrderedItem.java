/*
 * Abstract base that declares comparability but defines no members.
 */
package app.core;

public abstract class OrderedItem implements Comparable {
}
