/*
 * Suspension state for ActiveAccountCollector.emit: it keeps the resume label and result, and on
 * resume re-enters emit with itself.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class ActiveAccountContinuation extends SuspendContinuation {
    public int label;
    public Object result;
    public final ActiveAccountCollector collector;

    public ActiveAccountContinuation(ActiveAccountCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set on every resume, before emit is called with a null value.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
