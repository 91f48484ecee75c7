/*
 * A coroutine body that copies one value from an observed Compose State into a MutableState, with
 * index choosing which. Indexes 0 and 1 copy a non-empty message from the movies or catalog UI
 * state. Any other index writes false when the live TV UI state has an error message. create makes
 * a fresh copy bound to a new continuation, and invoke builds such a copy and runs its body once,
 * straight through, returning the unit value.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class StateValueSyncer extends SuspendLambda implements SuspendFunction2 {
    /**
     * Fixed at construction. create passes 0 and 1 on unchanged and turns any other value into 2,
     * which invokeSuspend also handles through its default branch.
     */
    public final int index;
    public final State textState;
    public final MutableState resultState;

    public StateValueSyncer(State state, MutableState mutableState, Continuation continuation, int index) {
        super(2, continuation);
        this.index = index;
        this.textState = state;
        this.resultState = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.index) {
            case 0:
                MutableState mutableState = this.resultState;
                return new StateValueSyncer(this.textState, mutableState, continuation, 0);
            case 1:
                MutableState mutableState2 = this.resultState;
                return new StateValueSyncer(this.textState, mutableState2, continuation, 1);
            default:
                MutableState mutableState3 = this.resultState;
                return new StateValueSyncer(this.textState, mutableState3, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        int i = this.index;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        switch (i) {
            case 0:
                // A fresh instance is made per run so each call gets its own continuation. The
                // body has no suspension point, so it completes within this call.
                StateValueSyncer stateValueSyncer = (StateValueSyncer) create(coroutineScope, continuation);
                Unit unit = UnitValue.INSTANCE;
                stateValueSyncer.invokeSuspend(unit);
                return unit;
            case 1:
                StateValueSyncer stateValueSyncer2 = (StateValueSyncer) create(coroutineScope, continuation);
                Unit unit2 = UnitValue.INSTANCE;
                stateValueSyncer2.invokeSuspend(unit2);
                return unit2;
            default:
                StateValueSyncer stateValueSyncer3 = (StateValueSyncer) create(coroutineScope, continuation);
                Unit unit3 = UnitValue.INSTANCE;
                stateValueSyncer3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.index) {
            case 0:
                ResultUtils.checkResult(result);
                State state = this.textState;
                String str = ((MoviesUiState) state.getValue()).message;
                // A null or empty message leaves resultState as it was, so a blank message never
                // overwrites an earlier value.
                if (str != null && str.length() != 0) {
                    String str2 = ((MoviesUiState) state.getValue()).message;
                    this.resultState.setValue(str2);
                }
                return UnitValue.INSTANCE;
            case 1:
                ResultUtils.checkResult(result);
                String str3 = ((CatalogUiState) this.textState.getValue()).message;
                if (str3 != null && str3.length() != 0) {
                    String str4 = ((CatalogUiState) this.textState.getValue()).message;
                    this.resultState.setValue(str4);
                }
                return UnitValue.INSTANCE;
            default:
                ResultUtils.checkResult(result);
                // Only the presence of an error matters here. Any non-null text, even an empty
                // one, sets the flag to false, and a null error leaves the flag unchanged.
                if (((LiveTvUiState) this.textState.getValue()).errorMessage != null) {
                    this.resultState.setValue(Boolean.FALSE);
                }
                return UnitValue.INSTANCE;
        }
    }
}
