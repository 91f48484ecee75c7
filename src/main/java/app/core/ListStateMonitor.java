/*
 * Coroutine body that reconciles a list's open, pending and loading flags. If the open flag is set
 * and loading has finished, it clears the open flag. It then raises the pending flag when items
 * exist, or the this$0 flag when the list is empty. Otherwise, it clears a pending flag once
 * loading has finished with no items. The scope passed to create is kept in x$0, and the body
 * returns Unit without suspending.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ListStateMonitor extends SuspendLambda implements Function2 {
    public final MutableState $isOpen;
    public final State $isLoading;
    public final State $items;
    public final MutableState $pendingFlag;
    public final MutableState this$0;
    public Object x$0;

    public ListStateMonitor(MutableState mutableState, State state, State state2, MutableState mutableState2, MutableState mutableState3, Continuation continuation) {
        super(2, continuation);
        this.$isOpen = mutableState;
        this.$isLoading = state;
        this.$items = state2;
        this.$pendingFlag = mutableState2;
        this.this$0 = mutableState3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ListStateMonitor listStateMonitor = new ListStateMonitor($isOpen, $isLoading, $items, $pendingFlag, this.this$0, continuation);
        listStateMonitor.x$0 = obj;
        return listStateMonitor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once with Unit as the resume value and returns Unit, whatever
        // invokeSuspend returns.
        ListStateMonitor listStateMonitor = (ListStateMonitor) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        listStateMonitor.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        CoroutineScope coroutineScope2 = (CoroutineScope) x$0;
        MutableState mutableState = $isOpen;
        MutableState mutableState2 = this.this$0;
        try {
            Object valuesModel = mutableState.getValue();
            boolean zBooleanValue = ((Boolean) valuesModel).booleanValue();
            State stateState = $isLoading;
            State stateItems = $items;
            MutableState mutableState3 = $pendingFlag;
            try {
                // Example: open true, loading false and no items set open to false and this$0 to
                // true. With items present, the pending flag becomes true instead. Any exception
                // while reading or writing these states is swallowed.
                if (zBooleanValue != false && !((Boolean) stateState.getValue()).booleanValue()) {
                    mutableState.setValue(Boolean.FALSE);
                    if (!((List) stateItems.getValue()).isEmpty()) {
                        mutableState3.setValue(Boolean.TRUE);
                    } else {
                        mutableState2.setValue(Boolean.TRUE);
                    }
                } else if (((Boolean) mutableState3.getValue()).booleanValue() && ((List) stateItems.getValue()).isEmpty() && !((Boolean) stateState.getValue()).booleanValue()) {
                    mutableState3.setValue(Boolean.FALSE);
                }
            } catch (Throwable ignored) {
            }
            return Unit.INSTANCE;
        } catch (Throwable ignored2) {
            return Unit.INSTANCE;
        }
    }
}
