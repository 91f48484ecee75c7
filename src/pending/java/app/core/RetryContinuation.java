/*
 * Suspension frame for SeriesLoader.load that holds its saved owner, source, store, flag, state
 * and resume value.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class RetryContinuation extends ContinuationImpl2 {
    public FlowCollector2 owner;
    public SourceRef source;
    public StateHolder store;
    public Object value;
    public boolean flag;
    public int state;

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value is kept, and the sign bit of state is set, before load is re-entered
        // with null, null, false and this frame as the continuation.
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        return SeriesLoader.load(null, null, false, this);
    }

    public RetryContinuation(Continuation continuation) {
        super(continuation);
    }
}
