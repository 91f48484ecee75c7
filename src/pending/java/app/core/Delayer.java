package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;

/**
 * Schedules either a continuation resume or a timed task after the given delay in milliseconds.
 */
public interface Delayer  {
    void scheduleResume(long delayMs, CancellableContinuation continuation);
    
    Disposable schedule(long delayMs, TimeoutDelay jobImpl, CoroutineContext context);
}
