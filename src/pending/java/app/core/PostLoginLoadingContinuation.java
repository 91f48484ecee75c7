/*
 * Suspension frame for PostLoginLoadingViewModel.runPostLoginLoading. Its tag, viewModel, session
 * and step fields are left for that function to read and write. When resumed, invokeSuspend stores
 * the result, sets the sign bit of stateFlags, and calls the function again with the captured
 * model and this frame.
 */
package app.core;

import com.torbevio.cbplayer.feature.postloginloading.PostLoginLoadingViewModel;

import kotlin.coroutines.Continuation;

public final class PostLoginLoadingContinuation extends ContinuationImpl2 {
    public String tag;
    public PostLoginLoadingViewModel viewModel;
    public ProvisionResponse session;
    public int step;
    public Object result;
    public int stateFlags;
    public final PostLoginLoadingViewModel model;

    public PostLoginLoadingContinuation(PostLoginLoadingViewModel model, Continuation continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return PostLoginLoadingViewModel.runPostLoginLoading(this.model, this);
    }
}
