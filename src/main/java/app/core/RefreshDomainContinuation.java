/*
 * Keeps a suspended DomainSelector.refreshDomain call's saved values between resumptions;
 * invokeSuspend records the result, sets the top bit of label and re-enters refreshDomain with
 * this object.
 */
package app.core;

import kotlinx.coroutines.sync.Mutex;

public final class RefreshDomainContinuation extends ContinuationImpl2 {

    public Mutex collector;
    public long offset;
    public Object result;
    public int label;
    public final DomainSelector owner;
    public Object value;

    public RefreshDomainContinuation(DomainSelector domainManager, ContinuationImpl2 completion) {
        super(completion);
        owner = domainManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.refreshDomain(0L, this);
    }
}
