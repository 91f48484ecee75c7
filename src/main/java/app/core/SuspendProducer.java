package app.core;

import kotlin.coroutines.Continuation;

/**
 * Suspending producer of a single value.
 */
public interface SuspendProducer {
    /**
     * This may suspend, in which case the value arrives through the continuation instead of the
     * return value.
     */
    Object produce(Continuation continuation);
}
