/*
 * Function0 adapter bound to a live player view model. Its index picks one of four actions: read
 * the device capability value, decide a preload flag, handle screen resume, or restart the current
 * channel.
 */
package app.core;

import kotlin.jvm.functions.Function0;

import com.torbevio.cbplayer.feature.player.live.LivePlayerViewModel;

public final class LivePlayerLambda extends FunctionLambda implements Function0 {
    public final int index;
    public final LivePlayerViewModel viewModel;

    public LivePlayerLambda(LivePlayerViewModel livePlayerViewModel, int i) {
        super(0);
        this.index = i;
        this.viewModel = livePlayerViewModel;
    }

    @Override
    public final Object invoke() {
        // Case 0 returns the detector's current value. Case 2 and the default return
        // UnitValue.INSTANCE after calling the view model.
        switch (this.index) {
            case 0:
                return LivePlayerViewModel.getDeviceCapabilityDetector(this.viewModel).current().value;
            case 1:
                LivePlayerViewModel livePlayerViewModel = this.viewModel;
                // Case 1 yields true only when live preload is off and the preload limit is above
                // 5. A limit of 6 with preload off gives true, a limit of 5 gives false, and
                // preload on always gives false.
                boolean z = LivePlayerViewModel.getPreloadLimit(livePlayerViewModel) > 5;
                boolean z2 = !LivePlayerViewModel.checkLivePreloadEnabled(livePlayerViewModel) && z;
                LongParser.repeat(60, "=");
                LivePlayerViewModel.checkLivePreloadEnabled(livePlayerViewModel);
                LivePlayerViewModel.getPreloadLimit(livePlayerViewModel);
                LongParser.repeat(60, "=");
                return Boolean.valueOf(z2);
            case 2:
                this.viewModel.onScreenResumed();
                return UnitValue.INSTANCE;
            default:
                this.viewModel.restartCurrentChannel();
                return UnitValue.INSTANCE;
        }
    }
}
