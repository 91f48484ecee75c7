package app.core;

import java.util.concurrent.CancellationException;

/**
 * Cancellation that carries the job it belongs to; the job is transient, so it is dropped if the
 * exception is serialized.
 */
public final class ScopeCancellationException extends CancellationException {
    public final transient CoroutineJob job;

    public ScopeCancellationException(String str, CoroutineJob coroutineJob) {
        super(str);
        this.job = coroutineJob;
    }
}
