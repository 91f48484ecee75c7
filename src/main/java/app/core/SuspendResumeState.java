/*
 * Continuation for CacheEntryFilter.search. It stores the resumed value and a resume label, and on
 * resumption passes itself back into search with a null first argument so the search continues.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResumeState extends ContinuationImpl {
    public final CacheEntryFilter filter;
    public Object result;
    public int label;
    public String state;

    public SuspendResumeState(CacheEntryFilter cacheEntryFilter, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.filter = cacheEntryFilter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the continuation as resumed before re-entering search
        this.label |= Integer.MIN_VALUE;
        return this.filter.search(null, this);
    }
}
