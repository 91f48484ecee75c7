package app.core;

import kotlin.coroutines.Continuation;

/**
 * A coroutine job whose value can be fetched through a continuation or read from its cache.
 */
public interface SuspendProvider extends CoroutineJob {
    Object fetchAsync(Continuation continuation);

    Object getCachedValue();
}
