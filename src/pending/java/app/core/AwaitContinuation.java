/*
 * Chooses which Throwable to report when waiting on a job is cancelled, preferring the job's own
 * failure over the parent's cause.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class AwaitContinuation extends ContinuationImpl3 {
    public final HeartbeatJob job;

    public AwaitContinuation(HeartbeatJob job, Continuation continuation) {
        super(1, continuation);
        this.job = job;
    }

    @Override
    public final String getDebugName() {
        return "AwaitContinuation";
    }

    @Override
    public final Throwable getCancellationException(HeartbeatJob parent) {
        // Checks run in order: a non-null root cause of a CompletionState, then an
        // ExceptionHolder's cause, then parent.cancellationCause(). A CompletionState with no root
        // cause falls through to the later checks.
        Object state = job.getState();
        if (state instanceof CompletionState) {
            Throwable rootCause = ((CompletionState) state).getRootCause();
            if (rootCause != null) {
                return rootCause;
            }
        }
        if (state instanceof ExceptionHolder) {
            return ((ExceptionHolder) state).cause;
        }
        return parent.cancellationCause();
    }
}
