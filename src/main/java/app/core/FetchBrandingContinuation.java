/*
 * Resumption state for SplashViewModel.fetchBrandingConfiguration: invokeSuspend stores the
 * resumed result, sets the top bit of stateBits, and calls that method again with this object so
 * it can continue from where it suspended.
 */
package app.core;

import com.torbevio.cbplayer.feature.splash.SplashViewModel;

import kotlin.coroutines.Continuation;

public final class FetchBrandingContinuation extends ContinuationImpl2 {
    public final SplashViewModel viewModel;
    public int stateBits;
    public Object result;

    public FetchBrandingContinuation(SplashViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return this.viewModel.fetchBrandingConfiguration(this);
    }
}
