/*
 * Continuation that, when resumed, stores the incoming result, sets the top bit of flags and calls
 * owner.invoke again with itself, so the owner continues from its saved state.
 */
package app.core;

import java.io.IOException;

public final class SuspendContinuation6 extends ContinuationImpl2 {
    public final SuspendFunctionHost owner;
    public int flags;
    public Object result;

    public SuspendContinuation6(SuspendFunctionHost owner, ContinuationImpl2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
