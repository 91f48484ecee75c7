/*
 * Delivers a parcel to a callback: when isAttached() is true it launches a SuspendTaskRunner on
 * the node's coroutine scope, otherwise it calls task.offer directly on the caller's thread.
 */
package app.core;

public final class ScopedHolder extends NodeBase {
    public PushEvent store;
    public Callback2 pending;

    public final void dispatch(Callback2 task, ContentMarker parcel) {
        if (isAttached()) {
            // Launch using coroutine scope
            CoroutineHelpers.launch(
                    getCoroutineScope(),
                    null,
                    new SuspendTaskRunner(task, parcel, null, 18),
                    3
            );
            return;
        }
        task.offer(parcel);
    }
}
