/*
 * Pairs a continuation with a different coroutine context: getContext reports the stored context,
 * while resumeWith forwards each result unchanged to the wrapped continuation. getCallerFrame
 * exposes the wrapped continuation as the caller frame when it implements CallerFrame, and returns
 * null otherwise, so a frame walk passes through the wrapper.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class ContinuationWrapper4 implements Continuation, CallerFrame {
    public final Continuation delegate;
    public final CoroutineContext context;

    public ContinuationWrapper4(CoroutineContext coroutineContext, Continuation continuation) {
        this.delegate = continuation;
        this.context = coroutineContext;
    }

    @Override
    public final CallerFrame getCallerFrame() {
        Continuation continuation = this.delegate;
        if (continuation instanceof CallerFrame) {
            return (CallerFrame) continuation;
        }
        return null;
    }

    @Override
    public final CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public final void resumeWith(Object resumeWith) {
        this.delegate.resumeWith(resumeWith);
    }
}
