/*
 * A coroutine context that also reports its own ContextKey through getKey.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineElement extends CoroutineContext {
    ContextKey getKey();
}
