/*
 * Coroutine body that resets three pieces of Compose state when it runs: it sets the counter to
 * zero, the selected flag to false and the pending value to null. The values it uses are captured
 * in the constructor. create copies all six of them into a fresh instance bound to a new
 * continuation, and invoke runs that instance straight through and returns Unit.
 */
package app.core;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResetContinuation extends SuspendLambda2 implements Function2 {
    public final MutableState pending;
    public final List items;
    public final MutableState selected;
    public final boolean enabled;
    public final TrendingContent owner;
    public final MutableIntState counter;

    public ResetContinuation(TrendingContent owner, boolean enabled, List items, MutableIntState counter, MutableState selected, MutableState pending, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.enabled = enabled;
        this.items = items;
        this.counter = counter;
        this.selected = selected;
        this.pending = pending;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch needs its own continuation-bound instance, so every captured value is passed
        // along unchanged.
        return new ResetContinuation(this.owner, this.enabled, this.items, this.counter, this.selected, this.pending, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The body never suspends, so invokeSuspend runs to completion here and Unit is returned
        // directly.
        ResetContinuation resetContinuation = (ResetContinuation) create(obj, (Continuation) continuation);
        resetContinuation.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resumption value is rethrown before any state is touched.
        ResultChecks.throwOnFailure(obj);
        this.counter.setIntValue(0);
        this.selected.setValue(false);
        this.pending.setValue(null);
        this.owner.getTitleValue();
        for (Object item : this.items) {
            String title = (String) item;
        }
        return Unit.INSTANCE;
    }
}
