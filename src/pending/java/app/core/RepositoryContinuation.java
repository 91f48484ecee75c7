/*
 * Continuation that, when resumed, records the result, sets label's top bit and re-enters
 * PoolRepository.resetPool with itself as the continuation.
 */
package app.core;

public final class RepositoryContinuation extends ContinuationImpl2 {
    public final PoolRepository this$0;
    public int label;
    public PoolRepository repository;
    public Object result;

    public RepositoryContinuation(PoolRepository owner, ContinuationImpl2 continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resetPool(this);
    }
}
