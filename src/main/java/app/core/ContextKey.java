package app.core;

import kotlin.coroutines.CoroutineContext;

/**
 * The key of a coroutine context element (kotlin.coroutines.CoroutineContext.Key) under the name
 * the decompiled code uses for it.
 */
public interface ContextKey<E extends CoroutineContext.Element> extends CoroutineContext.Key<E> {
}
