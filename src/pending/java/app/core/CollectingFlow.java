/*
 * Operator flow that keeps a suspend transform next to its upstream flow and collects inside a new
 * coroutine scope. withParams rebuilds the same operator with another context and int parameters,
 * which go to OperatorFlow unchanged.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public final class CollectingFlow extends OperatorFlow {
    public final SuspendLambda2 source;

    public CollectingFlow(ComposableFunction source, ContentFlow flow, CoroutineContext coroutineContext, int i, int i2) {
        super(flow, coroutineContext, i, i2);
        this.source = (SuspendLambda2) source;
    }

    @Override
    public final FlowBase withParams(CoroutineContext coroutineContext, int i, int i2) {
        // Reuses the stored transform and upstream flow, so only the context and ints differ.
        return new CollectingFlow((ComposableFunction) this.source, this.flow, coroutineContext, i, i2);
    }

    @Override
    public final Object collectUpstream(FlowCollector2 flowCollector2, Continuation continuation) {
        // If the scope suspends, the COROUTINE_SUSPENDED marker is passed up so that the caller
        // suspends too; otherwise Unit is returned.
        Object coroutineScope = ChipScreen.coroutineScope(new ScopedSuspendLambda(this, flowCollector2, null), continuation);
        return coroutineScope == CoroutineSingletons.COROUTINE_SUSPENDED ? coroutineScope : Unit.INSTANCE;
    }
}
