/*
 * Resumption frame for a suspending call on delegate. invokeSuspend stores the delivered value in
 * result, sets the top bit of label, and calls delegate.call again with this frame, returning
 * whatever that call returns.
 */
package app.core;

import androidx.compose.ui.geometry.Rect;

public final class SuspendCallContinuation extends ContinuationImpl2 {
    public Object[] argsBuffer;
    public int label;
    public Rect scope;
    public Object result;
    public int resultIndex;
    public int count;
    public final SuspendCallable delegate;

    public SuspendCallContinuation(SuspendCallable callable, ContinuationImpl2 completion) {
        super(completion);
        this.delegate = callable;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.delegate.call(null, this);
    }
}
