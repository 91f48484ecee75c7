/*
 * Keeps the state of a suspended AccountsStore.load call; on resume it stores the result, flags
 * label with its top bit, and calls load again with null and 0L for the other arguments and this
 * frame.
 */
package app.core;

public final class SuspendContinuation2 extends ContinuationImpl2 {
    public Object result;
    public int label;
    public FlowState state;
    public final AccountsStore owner;

    public SuspendContinuation2(AccountsStore accountsStore, ContinuationImpl2 continuation)
    {
        super(continuation);
        owner = accountsStore;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        label |= 0x80000000;
        return owner.load(null, 0L, null, null, this);
    }
}
