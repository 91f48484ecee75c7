/*
 * Keeps the suspended state of tryAlternateAccounts on the given SplashViewModel between
 * resumptions: the account iterator, the current account and name, the last result and stateFlags.
 * invokeSuspend stores the resume value and re-enters tryAlternateAccounts with this object.
 */
package app.core;

import com.torbevio.cbplayer.core.cache.Account;
import com.torbevio.cbplayer.feature.splash.SplashViewModel;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TryAlternateAccountsContinuation extends ContinuationImpl {
    public Account currentAccount;
    public String accountName;
    public Iterator accountIterator;
    public Object resumeValue;
    public int stateFlags;
    public SplashViewModel viewModel;
    public Object result;
    public final SplashViewModel model;

    public TryAlternateAccountsContinuation(SplashViewModel model, Continuation continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        this.resumeValue = resumeValue;
        // ORing in Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of
        // stateFlags as they were.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.model.tryAlternateAccounts(this);
    }
}
