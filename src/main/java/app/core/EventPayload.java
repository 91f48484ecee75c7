package app.core;

/**
 * An event passed, with its index, from an IndexedEventListener to an EventSink; the callers read
 * no member of it.
 */
public interface EventPayload {
}
