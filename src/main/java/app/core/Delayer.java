/*
 * Contract for delayed work: resume a cancellable coroutine continuation after a delay, or run a
 * Runnable after a delay and get back a handle that can dispose it.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.DisposableHandle;

public interface Delayer  {
    void scheduleResume(long delayMs, CancellableContinuation continuation);
    
    DisposableHandle schedule(long delayMs, Runnable jobImpl, CoroutineContext context);
}
