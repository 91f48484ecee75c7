/*
 * Continuation for SubscriptionManager.syncSubscription. Besides the result and label, it carries
 * name, timestamp, cachedKey and currentHolder slots. On resume it records the result, flags the
 * label and calls the method again with zero, null and itself.
 */
package app.core;

public final class SuspendStateContinuation extends ContinuationImpl2 {
    public SubscriptionManager currentHolder;
    public String name;
    public final SubscriptionManager owner;
    public Object result;
    public int label;
    public long timestamp;
    public Object cachedKey;

    public SuspendStateContinuation(SubscriptionManager subscriptionManager, ContinuationImpl2 continuationImpl2) {
        super(continuationImpl2);
        this.owner = subscriptionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncSubscription(0L, this, null, null);
    }
}
