/*
 * A flow producer backed by a ContentFlow. The create method builds a sibling with a new context,
 * capacity and overflow setting while keeping the same flow. The collect method hands the
 * collector straight to that flow.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class ProducerFlow extends FlowProducerBase {
    public ProducerFlow(final ContentFlow flowx, final FlowContext context, final int capacity, final int overflow) {
        super(flowx, context, capacity, overflow);
    }
    @Override
    public final FlowProducer create(FlowContext coroutineContext, int i, int i2) {
        return new ProducerFlow(this.flow, coroutineContext, i, i2);
    }
    @Override
    public final ContentFlow getFlow() {
        return this.flow;
    }
    @Override
    public final Object  collect(final FlowCollector2 collector, final Continuation continuation) {
        final Object result = this.flow.collect(collector, continuation);
        // The suspension marker is passed through unchanged so the caller suspends too. Any other
        // result is replaced by Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
