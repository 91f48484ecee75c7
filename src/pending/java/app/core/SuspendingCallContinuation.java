/*
 * Continuation for StreamUrlCache.load: its fields keep load's progress across suspensions. Each
 * resume stores the result, sets the high bit of label and calls load again with this
 * continuation.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingCallContinuation extends ContinuationImpl {
    public final StreamUrlCache target;
    public int label;
    public Object result;
    public StreamUrlCache cachedReceiver;
    public ContinuationState state;
    public int index;
    public int count;

    public SuspendingCallContinuation(StreamUrlCache target, ContinuationImpl completion) {
        super(completion);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.target.load(0, 0, this);
    }
}
