/*
 * One method that returns a kotlin.Function supplied by the implementer.
 */
package app.core;

public interface StateProvider {
	kotlin.Function getState();
}
