/*
 * Continuation frame for PlayerViewModel.restoreContent. It carries a label, a position, a
 * TmdbItem and a view model reference. On resume it records the result, sets the sign bit of
 * label, and calls restoreContent again with null, 0L and itself.
 */
package app.core;

import com.torbevio.cbplayer.feature.player.PlayerViewModel;

import kotlin.coroutines.Continuation;

public final class PlayerViewModelContinuation6 extends ContinuationImpl2 {
    public int label;
    public long position;
    public Object result;
    public TmdbItem state;
    public PlayerViewModel viewModel;
    public final PlayerViewModel owner;

    public PlayerViewModelContinuation6(PlayerViewModel playerViewModel, Continuation continuation) {
        super(continuation);
        this.owner = playerViewModel;
    }

    @Override // app.core.ContinuationImpl2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PlayerViewModel.restoreContent(this.owner, null, 0L, this);
    }
}
