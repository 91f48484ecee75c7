/*
 * A continuation for FlowEmitter.emit that stores the resumed result and calls emit again with
 * itself.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class FlowEmitterSuspendContinuation extends ContinuationImpl2 {
    public Object result;

    public int stateIndex;

    public Object savedValue;

    public FlowEmitter collector;

    public final FlowEmitter outer;

    public FlowEmitterSuspendContinuation(final FlowEmitter emitterFixed, final Continuation continuationVal) {
        super(continuationVal);
        this.outer = emitterFixed;
    }

    @Override
    public final Object invokeSuspend(final Object resultWithException) {
        // The result is saved before re-entry so that emit can read the resumed value.
        this.result = resultWithException;
        // Setting the top bit of stateIndex lets emit tell this resumption apart from a first
        // call.
        this.stateIndex |= 0x80000000;
        return this.outer.emit(null, (Continuation)this);
    }
}
