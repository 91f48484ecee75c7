/*
 * Abstract base with no members whose only effect is to mark subclasses as Cloneable.
 */
package app.core;

public abstract class CloneableBase implements Cloneable {

}
