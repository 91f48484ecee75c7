/*
 * Saved state for a MutableStateFlow.collect call across suspensions, holding the collector, slot,
 * subscription and current value. invokeSuspend stores the resumed result, re-enters collect on
 * the owning flow, and always reports suspension.
 */
package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.Continuation;

public final class StateContinuation extends ContinuationImpl2 {
    public FlowCollector2 collector;
    public ResultStateSlot slot;
    public StateSubscription subscription;
    public Object value;
    public Object result;
    public int label;
    public MutableStateFlow owner;
    public final MutableStateFlow host3;

    public StateContinuation(MutableStateFlow state, Continuation continuation) {
        super(continuation);
        host3 = state;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // The return value of collect is discarded, so this method returns COROUTINE_SUSPENDED
        // whatever collect produced.
        host3.collect(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
