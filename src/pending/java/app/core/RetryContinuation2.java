/*
 * Continuation that records the resumed result, sets the sign bit of label, and re-enters
 * AccountsStore.describeContents with itself, so the suspended call can pick up where it stopped.
 */
package app.core;

import java.util.List;

public final class RetryContinuation2 extends ContinuationImpl2 {
    public Object result;
    public int label;
    public List items;
    public final AccountsStore store;

    public RetryContinuation2(AccountsStore accountsStore, ContinuationImpl2 continuation) {
        super(continuation);
        this.store = accountsStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit marks this continuation as one being resumed rather than newly
        // created.
        this.label |= Integer.MIN_VALUE;
        return this.store.describeContents(null, null, null, this);
    }
}
