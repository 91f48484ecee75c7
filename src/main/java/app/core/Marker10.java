/*
 * Empty interface; implementing it adds no methods and only tags a type.
 */
package app.core;

public interface Marker10 {
}
