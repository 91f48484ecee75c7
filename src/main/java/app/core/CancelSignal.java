/*
 * Provides one shared cancellation exception whose stack trace is set to empty, so throwing it
 * skips stack capture.
 */
package app.core;

import java.util.concurrent.CancellationException;

public final class CancelSignal extends CancellationException {
    public static final CancelSignal instance = new CancelSignal();

    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

}
