package app.core;

import android.os.Build;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;

// Passes the loader's success or failure on to the session and its queue.
public final class DownloadCallback extends ObjectsUtil {
    public final DownloadSession session;
    public DownloadCallback(DownloadSession session) { this.session = session; }

    @Override
    public final void onStarted(EmojiDispatcher result) {
        // The result must be stored before the runner is built, because the runner reads
        // session.call.
        session.call = result;

        // Build the runner from the loaded result
        session.runner = new DeferredRunner(
                session.call,
                session.queue.executor,
                session.queue.listener,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                        ? ExecutorFactory.create()
                        : SeriesLoader.defaultExecutor()
        );

        // Set the queue state under its write lock and post the pending callbacks to its handler.
        DownloadQueue queue = session.queue;
        // Pending callbacks are copied out under the write lock and dispatched after it is
        // released. This keeps the lock from being held while the callbacks run.
        ArrayList list = new ArrayList<>();
        ((ReadWriteLock) queue.lock).writeLock().lock();
        try {
            // State 1 is set inside the lock, so callbacks registered later see the new state
            // rather than joining the pending list.
            queue.state = 1;
            list.addAll(queue.pendingCallbacks);
            queue.pendingCallbacks.clear();
        } finally {
            ((ReadWriteLock) queue.lock).writeLock().unlock();
        }
        queue.handler.post(new NotifyCallbacksTask(list, queue.state, null));
    }

    /**
     * Failures are handled by the queue, and no runner is created in that case.
     */
    @Override public final void onFailed(Throwable r) { session.queue.handleFailure(r); }
}
