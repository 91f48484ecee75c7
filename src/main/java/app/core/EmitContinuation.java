/*
 * Continuation for a FlowCollector emit: on resume it stores the value in result, sets the sign
 * bit of label while keeping its lower bits, and calls emit(null, this) again with itself as the
 * continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final FlowCollector flow;

    public EmitContinuation(FlowCollector flowCollector, Continuation continuation) {
        super(continuation);
        this.flow = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
