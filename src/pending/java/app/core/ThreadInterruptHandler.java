/*
 * One-shot link that interrupts the thread that created it when it is invoked with a cause,
 * coordinated with cancel through an atomic int state. State 0 is initial. cancel moves it to 1
 * and disposes the handle. invoke moves it to 2, interrupts the thread, then sets 3. Each
 * transition out of 0 uses compare-and-set, so only one of the two wins.
 */
package app.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.Unit;

public final class ThreadInterruptHandler implements Function1 {
    /**
     * The field updater works directly on the volatile _state field, and the field name string
     * must match that field exactly.
     */
    public static final AtomicIntegerFieldUpdater stateUpdater = AtomicIntegerFieldUpdater.newUpdater(ThreadInterruptHandler.class, "_state");
    private volatile int _state;
    public DisposableHandle handle;
    /**
     * Captured when the object is created, so the constructing thread is the one that gets
     * interrupted, whichever thread later calls invoke.
     */
    public final Thread thread = Thread.currentThread();

    public ThreadInterruptHandler(CancellationSource source) {}

    public static void throwIllegalState(int i) {
        throw new IllegalStateException(("Illegal state " + i).toString());
    }

    public final void cancel() {
        while (true) {
            AtomicIntegerFieldUpdater updater = stateUpdater;
            // State 2 means an interrupt is in progress, so the loop spins until invoke sets 3.
            // State 1 throws, so a second cancel fails.
            int i = updater.get(this);
            if (i != 0) {
                if (i != 2) {
                    if (i != 3) {
                        throwIllegalState(i);
                        throw null;
                    } else {
                        // Once the interrupt has been delivered, Thread.interrupted() clears the
                        // flag on the calling thread so it does not carry into later blocking
                        // calls.
                        Thread.interrupted();
                        return;
                    }
                }
            } else if (updater.compareAndSet(this, i, 1)) {
                DisposableHandle disposableHandle = this.handle;
                if (disposableHandle != null) {
                    disposableHandle.dispose();
                    return;
                }
                return;
            }
        }
    }

    @Override // app.core.Function1
    public final Object invoke(Object obj) {
        Throwable cause = (Throwable) obj;
        while (true) {
            AtomicIntegerFieldUpdater updater = stateUpdater;
            int i = updater.get(this);
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        if (i != 3) {
                            throwIllegalState(i);
                            throw null;
                        }
                    }
                }
                // States 1, 2 and 3 mean cancel or an earlier invoke already won, so the call does
                // nothing.
                return Unit.INSTANCE;
            } else if (updater.compareAndSet(this, i, 2)) {
                // State 2 is published before the interrupt and state 3 only after it, so a
                // concurrent cancel waits until the interrupt has happened before clearing it.
                this.thread.interrupt();
                updater.set(this, 3);
                return Unit.INSTANCE;
            }
        }
    }
}
