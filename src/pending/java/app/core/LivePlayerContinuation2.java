/*
 * Continuation that stores the resume value and re-enters LivePlayerViewModel.startPlaybackFor for
 * viewModel. Its fields hold the state saved across suspension points.
 */
package app.core;

import androidx.media3.common.MediaItem;

import com.torbevio.cbplayer.feature.player.live.LivePlayerViewModel;

import kotlin.coroutines.Continuation;

public final class LivePlayerContinuation2 extends ContinuationImpl2 {
    public Object result;
    public int label;
    public LivePlayerViewModel owner;
    public LiveChannelContent channel;
    public boolean isPreload;
    public MediaItem mediaItem;
    public final LivePlayerViewModel viewModel;
    public LivePlayerContinuation2(LivePlayerViewModel lp, Continuation $completion) {
        super($completion);
        this.viewModel = lp;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit of label is set before re-entry; the suspend state machine reads this
        // marker to treat the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return LivePlayerViewModel.startPlaybackFor(viewModel, null, false, null, null, null, false, this);
    }
}
