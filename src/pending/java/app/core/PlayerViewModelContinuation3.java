/*
 * Suspended state of PlayerViewModel.resolveSeriesId between resumptions: spilled locals, the
 * state label and the last result.
 */
package app.core;

import com.torbevio.cbplayer.feature.player.PlayerViewModel;

import kotlin.coroutines.Continuation;

public final class PlayerViewModelContinuation3 extends ContinuationImpl2 {
    public TrendingContent spilledContent;
    public Object spilledValue;
    public Integer spilledNumber;
    public int label;
    public Object result;
    public PlayerViewModel spilledViewModel;
    public final PlayerViewModel viewModel;

    public PlayerViewModelContinuation3(PlayerViewModel viewmodel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewmodel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Following the Kotlin coroutine convention, the sign bit on label marks this call as a
        // resumption with this continuation rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return PlayerViewModel.resolveSeriesId(this.viewModel, this);
    }
}
