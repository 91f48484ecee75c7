/*
 * Suspend lambda over a SwipeDismissState that, when run in a CoroutineScope, launches
 * PulseAnimationLambda jobs there. invoke makes a fresh instance through create, which keeps the
 * scope in value, and runs it with Unit. The state field picks the variant: 0 starts children of
 * kinds 0, 1 and 2, and any other value starts one child of kind 3.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class ConnectCoroutine extends SuspendLambda2 implements SuspendFunction2 {

    public final int state;
    public final SwipeDismissState owner;
    public Object value;

    public ConnectCoroutine(SwipeDismissState dismissState, Continuation continuation, int i) {
        super(2, continuation);
        state = i;
        owner = dismissState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Any nonzero state becomes 1 in the copy, which still selects the default branch.
        switch (state) {
            case 0:
                ConnectCoroutine coroutine = new ConnectCoroutine(owner, continuation, 0);
                coroutine.value = obj;
                return coroutine;
            default:
                ConnectCoroutine coroutine2 = new ConnectCoroutine(owner, continuation, 1);
                coroutine2.value = obj;
                return coroutine2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = state;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                return ((ConnectCoroutine) create(scope, continuation)).invokeSuspend(UnitValue.INSTANCE);
            default:
                return ((ConnectCoroutine) create(scope, continuation)).invokeSuspend(UnitValue.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = state;
        SwipeDismissState dismissState = owner;
        switch (i) {
            case 0:
                // Rethrows if the resume value carries a failure, before any job is launched.
                ResultUtils.throwOnFailure(obj);
                CoroutineScope scope = (CoroutineScope) value;
                CoroutineBuildersKt.launch(scope, null, new PulseAnimationLambda(dismissState, null, 0), 3);
                CoroutineBuildersKt.launch(scope, null, new PulseAnimationLambda(dismissState, null, 1), 3);
                // Only the third launched job is returned; the first two are started without a
                // kept reference.
                return CoroutineBuildersKt.launch(scope, null, new PulseAnimationLambda(dismissState, null, 2), 3);
            default:
                ResultUtils.throwOnFailure(obj);
                return CoroutineBuildersKt.launch((CoroutineScope) value, null, new PulseAnimationLambda(dismissState, null, 3), 3);
        }
    }
}
