/*
 * Wraps a throwable together with a handled flag kept as a volatile int, so the flag can be read
 * and changed atomically through the public field updater.
 */
package app.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class ExceptionHolder {
    public final Throwable cause;
    private volatile int _handled;

    public static final AtomicIntegerFieldUpdater handledUpdater = AtomicIntegerFieldUpdater.newUpdater(ExceptionHolder.class, "_handled");

    public ExceptionHolder(Throwable cause, boolean handled) {
        this.cause = cause;
        this._handled = handled ? 1 : 0;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '[' + this.cause + ']';
    }
}
