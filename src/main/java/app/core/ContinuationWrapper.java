package app.core;

public final class ContinuationWrapper extends ContinuationImpl2 {
    public int label;

    public final SubscriptionManager host;
    public Object result;

    public ContinuationWrapper(SubscriptionManager manager, ContinuationImpl2 continuation) {
        super(continuation);
        host = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // Resumes saveExpiry with a zero expiry; the real value is restored from this state.
        return host.saveExpiry(0L, this);
    }
}
