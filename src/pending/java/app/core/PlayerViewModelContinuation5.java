/*
 * Continuation frame for PlayerViewModel.loadState. On resume it stores the result, sets the sign
 * bit of label and calls loadState again, passing itself as the continuation so execution
 * continues from this frame.
 */
package app.core;

import com.torbevio.cbplayer.feature.player.PlayerViewModel;

import kotlin.coroutines.Continuation;

public final class PlayerViewModelContinuation5 extends ContinuationImpl2 {
    public int label;
    public final PlayerViewModel viewModel;
    public Object result;

    public PlayerViewModelContinuation5(PlayerViewModel playerViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = playerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PlayerViewModel.loadState(this.viewModel, this);
    }
}
