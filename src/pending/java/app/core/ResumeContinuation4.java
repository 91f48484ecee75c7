/*
 * Holds the suspended state of SuspendingTask.execute. On resume it saves the result, sets the
 * sign bit of label, and calls execute again with itself.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation4 extends ContinuationImpl {
    public int label;
    public final SuspendingTask owner;
    public Object result;
    public SuspendingTask source;

    public ResumeContinuation4(SuspendingTask owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
