/*
 * A single-method callback that pairs each event payload with the position it came from.
 */
package app.core;

/**
 * Receives events, each with its index.
 */
public interface IndexedEventListener {
    void onEvent(EventPayload payload, int index);
}
