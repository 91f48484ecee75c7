/*
 * Bridges a coroutine context to a wrapped continuation. Results are converted by
 * AppConfig.toResult and delivered either straight to the delegate or to the delegate's
 * intercepted form from SeriesLoader.intercepted. The continuation always reports itself
 * cancellable.
 */
package app.core;

import kotlin.coroutines.Continuation;

// Continuation wrapper that resumes the wrapped continuation and exposes it as the caller frame.
public class ContinuationWrapper5 extends ContinuationBase implements CoroutineStackFrame {
    public final Continuation delegate;

    public ContinuationWrapper5(ParentContext context, Continuation delegate) {
        super(context, true);
        this.delegate = delegate;
    }

    @Override
    public void resumeWithDelegate(Object result) {
        delegate.resumeWith(AppConfig.toResult(result));
    }

    @Override
    public void resumeWithIntercepted(Object result) {
        Continuation grandDelegate = SeriesLoader.intercepted(this.delegate);
        ObjectsUtil.resumeWithResult(AppConfig.toResult(result), grandDelegate);
    }

    @Override
    public final boolean isCancellable() {
        return true;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation it = this.delegate;
        if (it instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) it;
        }
        // A delegate that is not a stack frame ends the frame chain with null.
        return null;
    }
}
