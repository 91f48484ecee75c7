/*
 * Subclasses supply resolve, turning a Marker6 into a result object.
 */
package app.core;

/**
 * Resolves a value for the given continuation marker; EmptyResultFunction always answers null.
 */
public abstract class ValueResolver {
    public abstract Object resolve(Marker6 cont);
}
