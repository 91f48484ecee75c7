/*
 * Publishes the shared NodeDefaults instance as an interface constant.
 */
package app.core;

public interface LocalDefaults {
    NodeDefaults DefaultLocal = NodeDefaults.INSTANCE;
}
