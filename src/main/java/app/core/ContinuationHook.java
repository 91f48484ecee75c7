/*
 * Declares a CoroutineElement that wraps continuations and later releases the ones it wrapped.
 */
package app.core;

import kotlin.coroutines.Continuation;

public interface ContinuationHook extends CoroutineElement {
    Continuation interceptContinuation(Continuation continuation);

    void releaseInterceptedContinuation(Continuation continuation);
}
