/*
 * Restricted suspend lambda that runs a two-argument suspend block with a stored argument and
 * itself as the continuation, then passes through whatever value it is resumed with.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class DelegatingSuspendLambda extends RestrictedSuspendLambda {
    public int label;
    public final SuspendFunction2 block;
    public final Continuation argument;

    public DelegatingSuspendLambda(SuspendFunction2 block, Continuation continuationVar, Continuation continuationVar2) {
        super(continuationVar);
        this.block = block;
        this.argument = continuationVar2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // label 0 is the first run and 1 is the resumption after the block suspended; any later
        // call throws. label is advanced before the block runs, so a resumption takes the second
        // branch.
        int i = this.label;
        if (i == 0) {
            this.label = 1;
            ResultUtils.throwOnFailure(obj);
            SuspendFunction2 function = this.block;
            ObjectsUtil.checkArity(2, function);
            return function.invoke(this.argument, this);
        } else if (i == 1) {
            this.label = 2;
            ResultUtils.throwOnFailure(obj);
            return obj;
        } else {
            throw new IllegalStateException("This coroutine had already completed");
        }
    }
}
