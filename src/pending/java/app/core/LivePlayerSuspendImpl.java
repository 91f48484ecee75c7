/*
 * Continuation for LivePlayerViewModel.acquireExoPlayerFor: on resumption it records the result
 * and re-enters that function with itself, which then continues from the saved label.
 */
package app.core;

import com.torbevio.cbplayer.feature.player.live.LivePlayerViewModel;

import kotlin.coroutines.Continuation;

public final class LivePlayerSuspendImpl extends ContinuationImpl2 {
    public final LivePlayerViewModel viewModel;

    public LivePlayerViewModel viewModelCopy;
    public Object result;
    public int label;
    public LivePlayerViewModel viewModelRef;

    public LivePlayerSuspendImpl(LivePlayerViewModel livePlayerViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = livePlayerViewModel;
    }

    @Override
    public final Object invokeSuspend(java.lang.Object obj) {
        this.result = obj;
        // flags the state machine as being resumed
        this.label |= Integer.MIN_VALUE;
        // The view model captured at construction is passed every time, so each re-entry targets
        // the same instance.
        return LivePlayerViewModel.acquireExoPlayerFor(this.viewModel, this);
    }
}
