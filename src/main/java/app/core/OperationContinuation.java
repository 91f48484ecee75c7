/*
 * Continuation for CacheEntryFilter.getValidEntries: on resume it stores the result and re-enters
 * that method with itself.
 */
package app.core;

public final class OperationContinuation extends ContinuationImpl2 {
    public final CacheEntryFilter owner;
    public int label;
    public Object result;

    public OperationContinuation(CacheEntryFilter cacheEntryFilter, ContinuationImpl2 continuationImpl2) {
        super(continuationImpl2);
        this.owner = cacheEntryFilter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the label's top bit before getValidEntries reads this continuation again.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getValidEntries(this);
    }
}
