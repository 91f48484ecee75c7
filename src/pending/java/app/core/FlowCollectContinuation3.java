/*
 * Continuation for CollectorHolder.emit: on resume it saves the result, sets the label's top bit
 * and calls emit again with a null value and itself.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class FlowCollectContinuation3 extends ContinuationImpl2 {

    public final CollectorHolder owner;
    public int label;
    public Object result;

    public FlowCollectContinuation3(CollectorHolder collectorHolder, Continuation continuation) {
        super(continuation);
        this.owner = collectorHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
