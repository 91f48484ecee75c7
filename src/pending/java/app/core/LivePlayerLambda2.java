/*
 * Wraps one of three one-argument callbacks on the live player view model, chosen by the selector
 * fixed at construction. The callbacks zap to a channel built from a channel record, switch
 * quality by name, or zap to ready-made channel content. Each branch returns Unit.
 */
package app.core;

import com.torbevio.cbplayer.feature.player.live.LivePlayerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LivePlayerLambda2 extends Lambda implements Function1 {
    public final LivePlayerViewModel $viewModel;
    /**
     * Selects the branch in invoke: 0 expects a channel record, 1 a quality string, and any other
     * value channel content.
     */
    public final int $it;

    public LivePlayerLambda2(LivePlayerViewModel $viewModel, int $it) {
        super(1);
        this.$it = $it;
        this.$viewModel = $viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch ($it) {
            case 0:
                XtreamChannel it = (XtreamChannel) obj;
                // The channel record is first converted to channel content, so both zap branches
                // hand the view model the same type.
                LiveChannelContent it2 = LiveChannelContent.fromChannel(it);
                $viewModel.zapToChannel(it2);
                return Unit.INSTANCE;
            case 1:
                String it3 = (String) obj;
                $viewModel.switchQuality(it3);
                return Unit.INSTANCE;
            default:
                LiveChannelContent it4 = (LiveChannelContent) obj;
                $viewModel.zapToChannel(it4);
                return Unit.INSTANCE;
        }
    }
}
