/*
 * Runs a two-argument block as a coroutine: the constructor wraps the block in a continuation
 * once, and runBody starts it.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class CoroutineRunner2 extends SuspendTaskRunner {
    public final Continuation continuation;

    public CoroutineRunner2(ExecutionContext context, BinaryFunction block) {
        super(context, false);
        this.continuation = SeriesLoader.createContinuation(block, this, this);
    }

    @Override
    public final void runBody() {
        try {
            // Starts the block by resuming its continuation with the unit value, after passing it
            // through SeriesLoader.intercepted.
            ObjectsUtil.resumeCancellable(UnitValue.INSTANCE, SeriesLoader.intercepted(this.continuation));
        } catch (Throwable th) {
            // complete this coroutine with the failure, then rethrow it
            resumeWith(new FailureResult3(th));
            throw th;
        }
    }
}
