/*
 * Extends KeyListener with a single refresh callback that takes no arguments.
 */
package app.core;

public interface Refreshable extends KeyListener {
    void refresh();
}
