/*
 * Function1 adapter that routes one UI callback to the live TV view model. The kind fixed at
 * construction decides which action runs and how the argument is cast, and every call returns
 * UnitValue.INSTANCE.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import com.torbevio.cbplayer.feature.livetv.LiveTVViewModel;

public final class LiveTVLambda extends FunctionLambda implements Function1 {
    public final int kind;
    public final LiveTVViewModel viewModel;

    public LiveTVLambda(LiveTVViewModel liveTVViewModel, int i) {
        super(1);
        this.kind = i;
        this.viewModel = liveTVViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 selects the channel, and kind 2 treats the argument as search text. Kind 1 and
        // every other kind open the channel's info. An argument of the wrong type fails the cast
        // with ClassCastException.
        switch (this.kind) {
            case 0:
                LiveChannelContent channel = (LiveChannelContent) obj;
                this.viewModel.selectChannel(channel);
                return UnitValue.INSTANCE;
            case 1:
                LiveChannelContent channel2 = (LiveChannelContent) obj;
                this.viewModel.openChannelInfo(channel2);
                return UnitValue.INSTANCE;
            case 2:
                String str = (String) obj;
                this.viewModel.updateSearchQuery(str);
                return UnitValue.INSTANCE;
            default:
                LiveChannelContent channel3 = (LiveChannelContent) obj;
                this.viewModel.openChannelInfo(channel3);
                return UnitValue.INSTANCE;
        }
    }
}
