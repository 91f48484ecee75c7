/*
 * Decrements a SemaphoreState's pending count while holding that state's monitor, and returns the
 * new count.
 */
package app.core;

public final class DecrementingReleaser extends CoroutineDelay2 {
    @Override // app.core.CoroutineDelay2
    public final int decrement(SemaphoreState semaphoreState) {
        synchronized (semaphoreState) {
            return --semaphoreState.pendingCount;
        }
    }
}
