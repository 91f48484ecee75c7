/*
 * Marker interface that adds no members beyond those of KeyListener.
 */
package app.core;

public interface ConfigSource extends KeyListener {
}
