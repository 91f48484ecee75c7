package app.core;

import kotlin.coroutines.Continuation;

/**
 * Holds the suspended state of collector.emit between resumptions.
 */
public final class EmitContinuation2 extends ContinuationImpl2 {
    public final ValueCollector collector;
    public int stateFlags;
    public Object result;

    public EmitContinuation2(ValueCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit so emit knows it is being resumed rather than entered fresh.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
