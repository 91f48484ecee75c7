/*
 * Holds the exception for a cancelled continuation. It keeps the given cause, or when none is
 * given, builds a CancellationException naming the continuation. It also carries a volatile
 * resumed flag that a shared field updater can change atomically.
 */
package app.core;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CancelledContinuation extends ExceptionHolder {
    public static final AtomicIntegerFieldUpdater RESUMED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(CancelledContinuation.class, "_resumed");
    private volatile int _resumed = 0;

    public CancelledContinuation(ContinuationImpl3 continuationImpl3, Throwable th, boolean z) {
        super(th == null ? new CancellationException("Continuation " + continuationImpl3 + " was cancelled normally") : th, z);
    }
}
