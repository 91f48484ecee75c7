/*
 * Continuation object for the suspending updateFlagsAndInvalidateSync call on a splash view model;
 * resuming it re-enters that same call with this object.
 */
package app.core;

import com.torbevio.cbplayer.core.cache.Account;
import com.torbevio.cbplayer.feature.splash.SplashViewModel;

import kotlin.coroutines.Continuation;

public final class SplashContinuation extends ContinuationImpl2 {
    public Account account;
    public final SplashViewModel model;
    public SplashViewModel presenter;
    public Object result;
    public int label;

    public SplashContinuation(SplashViewModel splashViewModel, Continuation continuation) {
        super(continuation);
        this.model = splashViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label while keeping its lower bits, after the resumed value is saved
        // in result, before re-entering the call.
        this.label |= Integer.MIN_VALUE;
        return this.model.updateFlagsAndInvalidateSync(this);
    }
}
