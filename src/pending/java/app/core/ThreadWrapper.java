/*
 * Heap state entry that holds a fixed Thread, which getThread returns as is.
 */
package app.core;

public final class ThreadWrapper extends ThreadSafeHeapState {
    public final Thread thread;

    public ThreadWrapper(Thread thread) {
        this.thread = thread;
    }

    @Override
    public final Thread getThread() {
        return this.thread;
    }
}
