/*
 * Marker interface that adds no members to ReflectCallable.
 */
package app.core;

public interface OptionsOrBuilder extends ReflectCallable {
}
