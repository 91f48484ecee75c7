/*
 * Combines the ValueLookup and OptionsOrBuilder contracts into one interface and adds no members
 * of its own.
 */
package app.core;

public interface CompositeCallbacks extends ValueLookup, OptionsOrBuilder {
}
