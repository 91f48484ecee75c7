/*
 * Suspend lambda that writes a fixed text into a Compose MutableState when run. create copies it
 * with a new continuation, invoke builds that copy and runs its body at once, and invokeSuspend
 * performs the write. The kind value (0, 1 or anything else) picks a branch, but every branch does
 * the same thing, so kind is only carried into the copies.
 */
package app.core;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class StateSetterCoroutine extends SuspendLambda2 implements SuspendFunction2 {
    public final int kind;
    public final String text;
    public final MutableState state;

    /**
     * The arity 2 passed to the base class matches invoke taking a scope and a continuation.
     */
    public StateSetterCoroutine(String str, MutableState mutableState, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.text = str;
        this.state = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                MutableState mutableState = this.state;
                return new StateSetterCoroutine(text, mutableState, continuation, 0);
            case 1:
                MutableState mutableState2 = this.state;
                return new StateSetterCoroutine(text, mutableState2, continuation, 1);
            default:
                MutableState mutableState3 = this.state;
                return new StateSetterCoroutine(text, mutableState3, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                StateSetterCoroutine coroutine = (StateSetterCoroutine) create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            case 1:
                StateSetterCoroutine coroutine2 = (StateSetterCoroutine) create(scope, continuation);
                Unit unit2 = Unit.INSTANCE;
                coroutine2.invokeSuspend(unit2);
                return unit2;
            default:
                StateSetterCoroutine coroutine3 = (StateSetterCoroutine) create(scope, continuation);
                Unit unit3 = Unit.INSTANCE;
                coroutine3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                // The resumed value is checked by ResultUtils.throwOnFailure before the state
                // write.
                ResultUtils.throwOnFailure(obj);
                state.setValue(text);
                return Unit.INSTANCE;
            case 1:
                ResultUtils.throwOnFailure(obj);
                state.setValue(text);
                return Unit.INSTANCE;
            default:
                ResultUtils.throwOnFailure(obj);
                state.setValue(text);
                return Unit.INSTANCE;
        }
    }
}
