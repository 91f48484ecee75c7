/*
 * Base for a coroutine dispatcher that counts its users and runs queued tasks one at a time from a
 * queue it creates on first use. Subclasses supply the thread, the next wake time and the shutdown
 * step. Shutdown runs once the use count drops to zero or below after shutdownRequested has been
 * set.
 */
package app.core;

import kotlinx.coroutines.DispatchedTask;
import kotlin.collections.ArrayDeque;

public abstract class EventLoop extends CoroutineDispatcher {
    public static final int INIT_VALUE;
    public long refCount;
    public ArrayDeque taskQueue;
    public boolean shutdownRequested;

    public abstract Thread getThread();

    public final void decrementUseCount(boolean unconfined) {
        // Unconfined uses are counted in the upper 32 bits, the others in the lower ones.
        refCount -= unconfined ? 4294967296L : 1L;
        // Shuts down only when no uses remain and a shutdown was requested; incrementUseCount sets
        // that request on each confined use.
        if (refCount <= 0 && shutdownRequested) {
            shutdown();
        }
    }

    public final void enqueue(DispatchedTask task) {
        ArrayDeque queue = taskQueue;
        if (queue == null) {
            queue = new ArrayDeque();
            taskQueue = queue;
        }
        queue.addLast(task);
    }

    public final void incrementUseCount(boolean unconfined) {
        refCount += unconfined ? 4294967296L : 1L;
        if (unconfined) return;
        shutdownRequested = true;
    }

    public abstract long nextTime();

    public final boolean processNextTask() {
        DispatchedTask task;
        ArrayDeque queue = taskQueue;
        if (queue != null) {
            // An empty or absent queue yields null, so the method returns false without running
            // anything.
            task = (DispatchedTask) (queue.isEmpty() ? null : queue.removeFirst());
        } else {
            task = null;
        }
        if (task == null) return false;
        task.run();
        return true;
    }

    public abstract void shutdown();

    @Override
    public final CoroutineDispatcher limitedParallelism(int parallelism) {
        // After the parallelism check, returns this same dispatcher without limiting it.
        LazyListHeaderKt.checkParallelism(parallelism);
        return this;
    }

    public void scheduleResumeAfterDelay(long timeMillis, DelayedTask continuation) {
        DefaultExecutor.INSTANCE.schedule(timeMillis, continuation);
    }

    static {
        INIT_VALUE = 0;
    }
}
