/*
 * Suspend-state holder for AccountsCollector.updateAccounts: owner and list keep values across a
 * suspension, and invokeSuspend re-enters updateAccounts through the collector given at
 * construction.
 */
package app.core;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation7 extends ContinuationImpl2 {
        public Object result;
        public int stateBits;
        public AccountsCollector owner;
        public List list;
        public final AccountsCollector source;

    public SuspendContinuation7(AccountsCollector collector, Continuation continuation) {
        super(continuation);
        this.source = collector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // The resumed value is kept in this object, where the re-entered call receives it through
        // the continuation argument.
        this.result = object;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.stateBits |= 0x80000000;
        return this.source.updateAccounts(null, this);
    }
}
