/*
 * One-argument function bound to a PlayerViewModel, with caseIndex choosing its behaviour. Index 0
 * builds a DisposeAction for a disposable effect, index 1 selects the given XtreamChannel, and any
 * other index turns a LiveChannelContent into an XtreamChannel and selects it. The selection cases
 * return UnitResult.INSTANCE.
 */
package app.core;

import androidx.compose.runtime.DisposableEffectScope;

import com.torbevio.cbplayer.feature.player.PlayerViewModel;

public final class PlayerViewModelAction extends LambdaBase implements UnaryFunction {
    public final int caseIndex;
    public final PlayerViewModel viewModel;

    public PlayerViewModelAction(PlayerViewModel playerViewModel, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.viewModel = playerViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                DisposableEffectScope $this$DisposableEffect = (DisposableEffectScope) obj;
                return new DisposeAction(this.viewModel, 5);
            case 1:
                XtreamChannel selectedChannel = (XtreamChannel) obj;
                this.viewModel.selectChannel(selectedChannel);
                return UnitResult.INSTANCE;
            default:
                LiveChannelContent result = (LiveChannelContent) obj;
                int streamId = result.streamId;
                String name = result.name;
                String streamIcon = result.streamIcon;
                String epgChannelId = result.epgChannelId;
                String categoryId = result.categoryId;
                int tvArchive = result.tvArchive;
                int tvArchiveDuration = result.tvArchiveDuration;
                // Copies the live channel's fields into a new channel. One argument is passed as
                // null and the last constant as given.
                this.viewModel.selectChannel(new XtreamChannel(name, streamId, streamIcon, categoryId, epgChannelId, tvArchive, null, tvArchiveDuration, 1349));
                return UnitResult.INSTANCE;
        }
    }
}
