/*
 * Continuation frame for a flow collector's emit: when resumed it stores the result, sets the sign
 * bit of stateFlags, and calls the collector's emit again with null and itself as the
 * continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation2 extends ContinuationImpl2 {
    public final FlowCollector collector;
    public int stateFlags;
    public Object result;

    public EmitContinuation2(FlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
