/*
 * Zero-argument action that refreshes the live player's stream, then runs the captured callback
 * through ChannelUtils.runAction and returns the Unit value.
 */
package app.core;

import com.torbevio.cbplayer.feature.player.live.LivePlayerViewModel;
import kotlin.jvm.functions.Function0;

public final class LivePlayerStopAction extends LambdaBase implements ZeroArgFunction {
    public final int variant;
    public final LivePlayerViewModel viewModel;
    public final Function0 callback;

    public LivePlayerStopAction(LivePlayerViewModel livePlayerViewModel, Function0 function0, int i) {
        super(0);
        this.variant = i;
        this.viewModel = livePlayerViewModel;
        this.callback = function0;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same work, so the variant does not change behaviour; the stream
        // refresh is always issued before the callback runs.
        switch (this.variant) {
            case 0:
                this.viewModel.refreshStream();
                ChannelUtils.runAction(this.callback);
                return UnitValue.INSTANCE;
            default:
                this.viewModel.refreshStream();
                ChannelUtils.runAction(this.callback);
                return UnitValue.INSTANCE;
        }
    }
}
