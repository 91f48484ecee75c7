/*
 * Declares a callback that takes no arguments and returns nothing, run through run().
 */
package app.core;

public interface Callback {
    void run();
}
