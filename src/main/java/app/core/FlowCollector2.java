package app.core;

import kotlin.coroutines.Continuation;

/**
 * Receives each emitted value together with the calling coroutine's continuation.
 */
public interface FlowCollector2 {
    public Object emit(Object value, Continuation continuation);
}
