/*
 * Callback contract: error check, value transform, and a Continuation-taking handler.
 */
package app.core;

import kotlin.coroutines.Continuation;

public interface SuspendCallbacks {
    boolean onError(Throwable th);
    Object transform(Object obj);
    Object handle(Object obj, Continuation continuation);
}
