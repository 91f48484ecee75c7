/*
 * Continuation for a suspending emit call on a PredicateCollector. On resume, invokeSuspend
 * records the result passed in, sets the sign bit of label and calls emit again with null and this
 * object.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class FlowCollectContinuation extends ContinuationImpl2 {
    public PredicateCollector savedCollector;
    public final PredicateCollector collector;
    public Object result;
    public int label;
    public Object savedValue;

    public FlowCollectContinuation(PredicateCollector predicateCollector, Continuation continuation) {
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
