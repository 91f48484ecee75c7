/*
 * Continuation for a suspended FlowCollector.emit call. It keeps the collector, the resume result
 * and the label; when resumed, it sets the sign bit of label and calls emit again, passing itself
 * as the continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectContinuation2 extends ContinuationImpl2 {
    public int label;
    public Object result;
    public final FlowCollector $collector;

    public FlowCollectContinuation2(FlowCollector collector, Continuation continuation) {
        super(continuation);
        this.$collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.$collector.emit(null, this);
    }
}
