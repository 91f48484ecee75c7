package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.torbevio.cbplayer.feature.kids.KidsDashboardViewModel;

/**
 * Restart lambda for the kids dashboard. When the composer re-runs this scope, it calls
 * KidsDashboardLayout again with the same four slots and view model.
 */
public final class KidsDashboardScreenContent extends LambdaBase implements Func2 {
    public final LambdaBase bottomBar;
    public final int changedFlags;
    public final int mode;
    public final LambdaBase overlay;
    public final LambdaBase sheet;
    public final LambdaBase topBar;
    public final KidsDashboardViewModel viewModel;

    public KidsDashboardScreenContent(Func0 topBar, Func0 bottomBar, Func0 sheet, Func0 overlay, KidsDashboardViewModel kidsDashboardViewModel, int i, int i2) {
        super(2);
        this.mode = i2;
        // The slots are stored as LambdaBase and cast back to Func0 at call time, so callers must
        // pass LambdaBase instances or the cast throws.
        this.topBar = (LambdaBase) topBar;
        this.bottomBar = (LambdaBase) bottomBar;
        this.sheet = (LambdaBase) sheet;
        this.overlay = (LambdaBase) overlay;
        this.viewModel = kidsDashboardViewModel;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the same call, so every mode value renders the same layout.
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Bit 0 is set on the stored flags before they are passed on, as in every restart
                // lambda here.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ResultUtils.KidsDashboardLayout((Func0) this.topBar, (Func0) this.bottomBar, (Func0) this.sheet, (Func0) this.overlay, this.viewModel, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ResultUtils.KidsDashboardLayout((Func0) this.topBar, (Func0) this.bottomBar, (Func0) this.sheet, (Func0) this.overlay, this.viewModel, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
