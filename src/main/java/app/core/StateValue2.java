/*
 * Extends ObservedState with a read of the current value, untyped as Object.
 */
package app.core;

public interface StateValue2 extends ObservedState {
    Object getValue();
}
