/*
 * Runs a stored one-argument action on a stored string as a coroutine body and returns Unit.
 * invoke() first calls create() to get a fresh copy bound to the given continuation, then runs
 * invokeSuspend() on that copy. Both kind values take identical paths in all three methods.
 * create() keeps kind 0 as 0 and turns any other kind into 1.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DelayedInvokeLambda extends SuspendLambda implements Function2 {
    public final int kind;
    public final Function1 action;
    public final String argument;

    @Override // app.core.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((DelayedInvokeLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((DelayedInvokeLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // app.core.SuspendLambda
    public final Object invokeSuspend(Object $result) {
        switch (this.kind) {
            case 0:
                // Rethrows if the resumed result holds a failure, so the action never runs after a
                // failed resume.
                ResultChecks.throwOnFailure($result);
                this.action.invoke(this.argument);
                return Unit.INSTANCE;
            default:
                ResultChecks.throwOnFailure($result);
                this.action.invoke(this.argument);
                return Unit.INSTANCE;
        }
    }

    @Override // app.core.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new DelayedInvokeLambda(this.action, this.argument, continuation, 0);
            default:
                return new DelayedInvokeLambda(this.action, this.argument, continuation, 1);
        }
    }

    public DelayedInvokeLambda(Function1 action, String argument, Continuation $completion, int kind) {
        // Arity 2 matches invoke's two arguments, the scope and the continuation.
        super(2, $completion);
        this.kind = kind;
        this.action = action;
        this.argument = argument;
    }
}
