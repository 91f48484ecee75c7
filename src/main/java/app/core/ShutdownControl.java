/*
 * Contract for a component that reports whether it is running and can be shut down.
 */
package app.core;

public interface ShutdownControl {
    boolean isRunning();
    void shutdown();
}
