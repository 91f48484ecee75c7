/*
 * Cancellation signalling that a wait ran past timeMillis; for 500 the message reads "Timed out
 * waiting for 500 ms". fillInStackTrace installs an empty trace.
 */
package app.core;

import java.util.concurrent.CancellationException;

public final class TimeoutCancellationException extends CancellationException {
    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    public TimeoutCancellationException(long timeMillis) {
        super("Timed out waiting for " + timeMillis + " ms");
    }
}
