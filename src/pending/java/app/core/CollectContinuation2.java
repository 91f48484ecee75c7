/*
 * Keeps the suspended state of StreamUrlCache.resolve between resumptions. invokeSuspend stores
 * the result and re-enters resolve, passing this object.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class CollectContinuation2 extends ContinuationImpl {
    public Mutex collector;
    public int label;
    public final StreamUrlCache owner;
    public Object result;
    public StreamUrlCache source;
    public int step;

    public CollectContinuation2(StreamUrlCache streamUrlCache, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = streamUrlCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption rather than a first call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolve(0, this);
    }
}
