/*
 * Suspended state of PositionHandler.handle: a saved handler, a position, the state label and the
 * last result.
 */
package app.core;

public final class SuspendContinuation5 extends ContinuationImpl2 {
    public PositionHandler cachedOwner;
    public long position;
    public final PositionHandler owner;
    public int label;
    public Object result;

    public SuspendContinuation5(PositionHandler handler, ContinuationImpl2 continuation) {
        super(continuation);
        this.owner = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters handle with 0 and null; the label's sign bit marks the call as a resumption,
        // with its state held in this continuation.
        return this.owner.handle(0L, null, this);
    }
}
