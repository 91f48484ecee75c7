/*
 * Continuation frame for PredicateCollector.emit: on resumption it stores the result, sets the
 * sign bit of label and calls emit again with a null value and itself.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class EmitContinuation5 extends ContinuationImpl2 {
    public final PredicateCollector collector;
    public int label;
    public PredicateCollector savedCollector;
    public Object result;
    public Object savedValue;

    public EmitContinuation5(PredicateCollector predicateCollector, Continuation continuation) {
        super(continuation);
        this.collector = predicateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
