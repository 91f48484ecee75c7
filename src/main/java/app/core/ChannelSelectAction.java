/*
 * Handles a channel being chosen from the live TV list, in one of two modes fixed at construction.
 * Each call reads the current UI state: catch-up mode only selects the channel; when the
 * onEpgRecord callback is present the stream URL is resolved and handed to it; otherwise the
 * channel goes to the preview player, unless it is already the one previewed, in which case the
 * guide closes. State writes go to the Compose MutableStates captured at construction.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.torbevio.cbplayer.feature.livetv.LiveTVViewModel;
import com.torbevio.cbplayer.feature.player.live.LivePlayerViewModel;
import kotlin.Unit;

public final class ChannelSelectAction extends LambdaBase implements Function1 {
    public final ZeroArgFunction $closeGuide;
    public final Function1 $onEpgRecord;
    public final MutableState<Long> $previewResetKey$delegate;
    /**
     * Snapshot taken when this action was built; comparisons use it, not any later preview.
     */
    public final LiveChannelContent $previewChannel;
    public final MutableState<Integer> $previewChannelNumber$delegate;
    public final LiveTVViewModel $viewModel;
    public final State<LiveTvUiState> uiState$delegate;

    public ChannelSelectAction(LiveTVViewModel liveTVViewModel, Function1 function1, LiveChannelContent liveChannelContent, ZeroArgFunction function0, State<LiveTvUiState> state, MutableState<Integer> mutableState, MutableState<Long> mutableState2, LivePlayerViewModel livePlayerViewModel, int i) {
        super(1);
        // 0 takes the first branch of invoke; any other value takes the default branch, which also
        // clears search in catch-up mode and skips selectChannel before preview loading.
        mode = i;
        this.$viewModel = liveTVViewModel;
        this.$onEpgRecord = function1;
        this.$previewChannel = liveChannelContent;
        this.$closeGuide = function0;
        this.uiState$delegate = state;
        this.$previewChannelNumber$delegate = mutableState;
        this.$previewResetKey$delegate = mutableState2;
        this.$playerViewModel = livePlayerViewModel;
    }

    public final LivePlayerViewModel $playerViewModel;
    public final int mode;

    @Override
    public final java.lang.Object invoke(java.lang.Object obj) {
        switch (mode) {
            case 0: {
                LiveChannelContent it2 = (LiveChannelContent) obj;
                int streamId = it2.streamId;
                // Read on every call, so a catch-up switch after construction is honoured.
                boolean isCatchupMode = ((LiveTvUiState) this.uiState$delegate.getValue()).isCatchupMode;
                LiveTVViewModel liveTVViewModel = this.$viewModel;
                if (isCatchupMode) {
                    liveTVViewModel.selectChannel(it2);
                } else {
                    Function1 function1 = this.$onEpgRecord;
                    if (function1 != null) {
                        liveTVViewModel.selectChannel(it2);
                        // The channel is selected first, then its URL resolved; TextChangeLambda
                        // receives the channel and the callback.
                        liveTVViewModel.resolveStreamUrl(it2, new TextChangeLambda(it2, function1, 0));
                    } else {
                        LiveChannelContent liveChannelContent = this.$previewChannel;
                        // Example: while previewing streamId 42, choosing 17 loads 17 into
                        // preview, and choosing 42 again closes the guide; with no preview, any
                        // channel loads.
                        if (liveChannelContent == null || liveChannelContent.streamId != streamId) {
                            this.$previewChannelNumber$delegate.setValue(streamId);
                            MutableState<Long> mutableState = this.$previewResetKey$delegate;
                            // A fresh timestamp gives the reset key a new value on each preview
                            // change, so its observers see a change even when the stream number
                            // repeats.
                            Long l = System.currentTimeMillis();
                            mutableState.setValue(l);
                            liveTVViewModel.selectChannel(it2);
                            // ChannelLoadAction gets the player view model and the channel to act
                            // on the resolved URL.
                            liveTVViewModel.resolveStreamUrl(it2, new ChannelLoadAction(this.$playerViewModel, it2, 0));
                        } else {
                            this.$closeGuide.invoke();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                LiveChannelContent it3 = (LiveChannelContent) obj;
                int streamId2 = it3.streamId;
                boolean isCatchupMode2 = ((LiveTvUiState) this.uiState$delegate.getValue()).isCatchupMode;
                LiveTVViewModel liveTVViewModel2 = this.$viewModel;
                if (isCatchupMode2) {
                    // Search is cleared before selecting, unlike mode 0.
                    liveTVViewModel2.clearSearch();
                    liveTVViewModel2.selectChannel(it3);
                } else {
                    Function1 function12 = this.$onEpgRecord;
                    if (function12 != null) {
                        liveTVViewModel2.selectChannel(it3);
                        liveTVViewModel2.resolveStreamUrl(it3, new TextChangeLambda(it3, function12, 1));
                    } else {
                        LiveChannelContent liveChannelContent2 = this.$previewChannel;
                        if (liveChannelContent2 == null || liveChannelContent2.streamId != streamId2) {
                            this.$previewChannelNumber$delegate.setValue(streamId2);
                            MutableState<Long> mutableState2 = this.$previewResetKey$delegate;
                            Long l2 = System.currentTimeMillis();
                            mutableState2.setValue(l2);
                            // In this mode the preview path resolves the URL without calling
                            // selectChannel first.
                            liveTVViewModel2.resolveStreamUrl(it3, new ChannelLoadAction(this.$playerViewModel, it3, 1));
                        } else {
                            this.$closeGuide.invoke();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
