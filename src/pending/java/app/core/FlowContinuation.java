/*
 * Suspension state for RetryService.startPlayback. On resume it saves the result, marks the label
 * with its sign bit, and re-enters startPlayback with itself as the continuation.
 */
package app.core;

public final class FlowContinuation extends ContinuationImpl2 {
    public Object result;
    public StreamItem flowCollector;
    public ContinuationState position;
    public int label;
    public RetryService retryService;
    public final RetryService owner;

    public FlowContinuation(RetryService retryService, ContinuationImpl2 continuationImpl2) {
        super(continuationImpl2);
        this.owner = retryService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells startPlayback that it is being resumed rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.owner.startPlayback(null, this);
    }
}
