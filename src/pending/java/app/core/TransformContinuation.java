/*
 * Resumption state for TransformStage.transform: invokeSuspend records the result, sets the top
 * bit of stateBits, and re-enters transform on delegate with this object.
 */
package app.core;

public final class TransformContinuation extends ContinuationImpl2 {
    public final TransformStage delegate;
    public Object result;
    public int stateBits;
    public InputBuffer input;
    public TransformStage current;
    public Object output;

    public TransformContinuation(TransformStage delegate, ContinuationImpl2 continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return delegate.transform(this);
    }
}
