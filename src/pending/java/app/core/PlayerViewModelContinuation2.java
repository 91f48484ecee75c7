/*
 * Holds the suspended state of PlayerViewModel.loadContent. On resume it stores the incoming
 * result, sets the sign bit of label and re-enters loadContent with itself as the continuation, so
 * the call continues from the saved label and fields.
 */
package app.core;

import com.torbevio.cbplayer.feature.player.PlayerViewModel;

import kotlin.coroutines.Continuation;

public final class PlayerViewModelContinuation2 extends ContinuationImpl2 {
    public TrendingContent content;
    public Object result;
    public int label;
    public PlayerViewModel viewModel;
    public final PlayerViewModel model;

    public PlayerViewModelContinuation2(PlayerViewModel playerViewModel, Continuation completion) {
        super(completion);
        this.model = playerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PlayerViewModel.loadContent(this.model, null, this);
    }
}
