/*
 * Suspend lambda with two behaviours, chosen by kind, that act on the OSD view model for the
 * player's current content. Kind 0 is built by the first constructor and scrolls the channel list
 * to the current channel and its category. Kind 1 is built by the second constructor and selects
 * that channel. Both act only when the UI state marks live content, the screen is not a preview,
 * and the player's Xtream content is an XtreamChannel. Otherwise they return Unit and change
 * nothing. create copies the captured fields into a new instance of the same kind, and invoke runs
 * that copy.
 */
package app.core;

import androidx.compose.runtime.State;

import com.torbevio.cbplayer.feature.player.osd.OsdViewModel;

import java.util.Objects;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class OsdStateCollector extends SuspendLambda2 implements SuspendFunction2 {
    /**
     * Picks the branch in create, invoke and invokeSuspend: 0 scrolls to the channel and any other
     * value selects it. Only the two constructors set it, to 0 and 1.
     */
    public final int kind;
    public final TrendingContent player;
    public final boolean isPreview;
    public final OsdViewModel osdViewModel;
    public final State uiState;

    public OsdStateCollector(TrendingContent player, boolean isPreview, OsdViewModel osdViewModel, State uiState, Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.player = player;
        this.isPreview = isPreview;
        this.osdViewModel = osdViewModel;
        this.uiState = uiState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each branch calls the constructor that sets the same kind, so the copy keeps this
        // instance's behaviour. The two constructors differ only in the order of the player and
        // isPreview parameters.
        switch (this.kind) {
            case 0: {
                OsdViewModel osdViewModel = this.osdViewModel;
                State uiState = this.uiState;
                return new OsdStateCollector(this.player, this.isPreview, osdViewModel, uiState, continuation);
            }
            default: {
                OsdViewModel osdViewModel = this.osdViewModel;
                State uiState = this.uiState;
                return new OsdStateCollector(this.isPreview, this.player, osdViewModel, uiState, continuation);
            }
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        int kind = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        switch (kind) {
            case 0: {
                // create returns a new copy bound to the given continuation, and invokeSuspend
                // runs on that copy. Its return value is discarded, so invoke always returns Unit.
                OsdStateCollector collector = (OsdStateCollector) create(coroutineScope, continuation);
                Unit unit = UnitValue.INSTANCE;
                collector.invokeSuspend(unit);
                return unit;
            }
            default: {
                OsdStateCollector collector = (OsdStateCollector) create(coroutineScope, continuation);
                Unit unit = UnitValue.INSTANCE;
                collector.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0: {
                ResultChecks.throwOnFailure(result);
                State uiState = this.uiState;
                boolean isLive = ((PlayerUiState) uiState.getValue()).isLiveContent;
                TrendingContent trendingContent = this.player;
                Objects.toString(trendingContent.getXtreamContentValue());
                // All three conditions must hold. The instanceof test is what lets the cast on the
                // next line succeed.
                if (((PlayerUiState) uiState.getValue()).isLiveContent && !this.isPreview && (trendingContent.getXtreamContentValue() instanceof XtreamChannel)) {
                    XtreamChannel xtreamChannel = (XtreamChannel) trendingContent.getXtreamContentValue();
                    // Converts the channel into the LiveChannelContent form the view model takes,
                    // passing null as the second argument, as the kind-1 branch also does.
                    LiveChannelContent fromXtreamChannel = LiveChannelContent.fromChannel(xtreamChannel, null);
                    // The view model receives both the channel's category id and its converted
                    // content.
                    this.osdViewModel.scrollToChannel(xtreamChannel.getCategoryId(), fromXtreamChannel);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                ResultChecks.throwOnFailure(result);
                // Same three conditions as kind 0, checked in nested form. Here the channel is
                // selected rather than scrolled to.
                if (((PlayerUiState) this.uiState.getValue()).isLiveContent && !this.isPreview) {
                    TrendingContent trendingContent = this.player;
                    if (trendingContent.getXtreamContentValue() instanceof XtreamChannel) {
                        XtreamChannel xtreamChannel = (XtreamChannel) trendingContent.getXtreamContentValue();
                        this.osdViewModel.selectChannel(LiveChannelContent.fromChannel(xtreamChannel, null));
                    }
                }
                return UnitValue.INSTANCE;
            }
        }
    }

    /**
     * Constructor for kind 1. Taking isPreview before player is what sets it apart from the kind-0
     * constructor.
     */
    public OsdStateCollector(boolean isPreview, TrendingContent player, OsdViewModel osdViewModel, State uiState, Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.isPreview = isPreview;
        this.player = player;
        this.osdViewModel = osdViewModel;
        this.uiState = uiState;
    }
}
