/*
 * Saves a resumed result, marks the frame as resumed and re-enters the delegate's execute with
 * this frame, so the delegate can tell a resumption from a first call.
 */
package app.core;

public final class ResultContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public SuspendTarget pendingCaller;

    public final SuspendTarget delegate;

    public ResultContinuation(SuspendTarget target, ContinuationImpl2 callerFrame) {
        super(callerFrame);
        delegate = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return delegate.execute(0L, this);
    }
}
