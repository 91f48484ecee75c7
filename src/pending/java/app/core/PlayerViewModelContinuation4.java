/*
 * Holds the suspended state of PlayerViewModel.resolveStreamUrl. When the coroutine resumes, it
 * stores the incoming result and calls that method again with itself as the continuation.
 */
package app.core;

import com.torbevio.cbplayer.feature.player.PlayerViewModel;

import kotlin.coroutines.Continuation;

public final class PlayerViewModelContinuation4 extends ContinuationImpl2 {
    /**
     * label records where resolveStreamUrl suspended, and result holds the value it resumes with.
     */
    public int label;
    public Object result;
    public final PlayerViewModel viewModel;

    public PlayerViewModelContinuation4(PlayerViewModel playerViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = playerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return PlayerViewModel.resolveStreamUrl(this.viewModel, null, this);
    }
}
