/*
 * Keeps the state of a suspended PlayerViewModel.restoreState call between resumptions. On resume
 * it stores the result, sets the top bit of label and calls restoreState again with this frame,
 * and restoreState reads the saved fields back.
 */
package app.core;

import com.torbevio.cbplayer.feature.player.PlayerViewModel;

import kotlin.coroutines.Continuation;

public final class PlayerViewModelContinuation extends ContinuationImpl2 {
    public Integer position;
    public Object result;
    public TmdbItem playerState;
    public String mediaId;
    public PlayerViewModel viewModel;
    public final PlayerViewModel model;
    public int label;

    public PlayerViewModelContinuation(PlayerViewModel model, Continuation continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // By the Kotlin coroutine convention, the top bit tells the re-entered function that it is
        // resuming this frame rather than starting a new call.
        this.label |= Integer.MIN_VALUE;
        return PlayerViewModel.restoreState(model, null, this);
    }
}
