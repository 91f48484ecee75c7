package app.core;

/**
 * Single-method callback that takes an EventState and may return any result.
 */
public interface EventProcessor {
   Object process(EventState state);
}
