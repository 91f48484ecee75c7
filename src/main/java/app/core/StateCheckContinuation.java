/*
 * Coroutine body that treats its captured value as a Result and returns true for Success or Error.
 * Any other value, null included, gives false.
 */
package app.core;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateCheckContinuation extends SuspendLambda2 implements Function2 {
    public Object value;

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value is stored on the fresh instance; invoke runs that instance at once, so
        // invokeSuspend reads exactly this value.
        StateCheckContinuation stateCheckContinuation = new StateCheckContinuation(2, continuation);
        stateCheckContinuation.value = value;
        return stateCheckContinuation;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((StateCheckContinuation) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        Result result = (Result) this.value;
        boolean handled = true;
        // On Success the data is cast to List, so data of another type throws ClassCastException.
        if (result instanceof Result.Success) {
            ((List) ((Result.Success) result).getData()).size();
        } else if (!(result instanceof Result.Error)) {
            handled = false;
        }
        return handled;
    }

    public StateCheckContinuation(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
