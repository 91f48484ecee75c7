/*
 * Continuation for an AccountsStore.loadAccount call: invokeSuspend records the resumed result,
 * marks label, and calls loadAccount again with itself as the continuation.
 */
package app.core;

import com.torbevio.cbplayer.core.cache.Account;

public final class LoadAccountContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public Account account;
    public final AccountsStore repository;

    public LoadAccountContinuation(AccountsStore accountsStore, ContinuationImpl2 $completion) {
        super($completion);
        this.repository = accountsStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, so the lower bits of label keep their value.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadAccount(null, null, null, null, null, 0L, 0L, this);
    }
}
