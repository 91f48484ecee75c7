/*
 * One method; implementations receive each forwarded event together with its index.
 */
package app.core;

/**
 * Takes the indexed events a listener forwards to it.
 */
public interface EventSink {
    void dispatch(EventPayload payload, int index);
}
