/*
 * Cancellation exception carrying the coroutine Job it concerns; transient keeps the job out of
 * serialized forms.
 */
package app.core;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.Job;

public final class ScopeCancellationException extends CancellationException {
    public final transient Job job;

    public ScopeCancellationException(String str, Job coroutineJob) {
        super(str);
        this.job = coroutineJob;
    }
}
