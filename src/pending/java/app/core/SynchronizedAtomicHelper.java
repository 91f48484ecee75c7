/*
 * Gives compare-and-set on a future's listeners, value and waiters fields by locking on the future
 * itself, so each swap happens only while the field still holds the expected reference. The checks
 * compare references with != rather than equals. The waiter's next link and thread are set by
 * plain writes without taking any lock.
 */
package app.core;

public final class SynchronizedAtomicHelper extends ObjectsUtil {
    @Override // app.core.ObjectsUtil
    public final boolean compareAndSetListeners(FutureState future, ListenerNode expect, ListenerNode update) {
        synchronized (future) {
            // If another thread has already replaced the listeners, this returns false and leaves
            // the field unchanged.
            if (future.listeners != expect) {
                return false;
            }
            future.listeners = update;
            return true;
        }
    }

    @Override // app.core.ObjectsUtil
    public final boolean compareAndSetValue(FutureState future, Object expect, Object update) {
        synchronized (future) {
            if (future.value != expect) {
                return false;
            }
            future.value = update;
            return true;
        }
    }

    @Override // app.core.ObjectsUtil
    public final boolean compareAndSetWaiters(FutureState future, WaiterNode expect, WaiterNode update) {
        synchronized (future) {
            if (future.waiters != expect) {
                return false;
            }
            future.waiters = update;
            return true;
        }
    }

    @Override // app.core.ObjectsUtil
    public final void setNext(WaiterNode waiter, WaiterNode next) {
        waiter.next = next;
    }

    @Override // app.core.ObjectsUtil
    public final void setThread(WaiterNode waiter, Thread thread) {
        waiter.thread = thread;
    }
}
