/*
 * Continuation for LivePlayerViewModel.loadUserKey: resuming saves the result, sets the sign bit
 * of label to mark a resumption, and calls loadUserKey again with this object so it continues from
 * its saved state.
 */
package app.core;

import com.torbevio.cbplayer.feature.player.live.LivePlayerViewModel;

import kotlin.coroutines.Continuation;

public final class LivePlayerViewModelContinuation extends ContinuationImpl2 {
    public int label;
    public Object result;
    public final LivePlayerViewModel viewModel;

    public LivePlayerViewModelContinuation(LivePlayerViewModel livePlayerViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = livePlayerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return LivePlayerViewModel.loadUserKey(this.viewModel, this);
    }
}
