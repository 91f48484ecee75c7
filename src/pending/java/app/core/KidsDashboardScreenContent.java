/*
 * Restart lambda that runs KidsDashboardLayout again with the four captured callbacks and the view
 * model when Compose hands it a composer. Both mode branches do the same thing. The flags from the
 * original call get bit 0 set and pass through updateChangedFlags before they reach the layout.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.torbevio.cbplayer.feature.kids.KidsDashboardViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class KidsDashboardScreenContent extends LambdaBase implements Function2 {
    public final LambdaBase bottomBar;
    /**
     * Flags captured from the original call; reused unchanged on every restart.
     */
    public final int changedFlags;
    public final int mode;
    public final LambdaBase overlay;
    public final LambdaBase sheet;
    public final LambdaBase topBar;
    public final KidsDashboardViewModel viewModel;

    /**
     * Each callback is cast to LambdaBase, so passing any other Function0 throws
     * ClassCastException here.
     */
    public KidsDashboardScreenContent(Function0 topBar, Function0 bottomBar, Function0 sheet, Function0 overlay, KidsDashboardViewModel kidsDashboardViewModel, int i, int i2) {
        super(2);
        this.mode = i2;
        this.topBar = (LambdaBase) topBar;
        this.bottomBar = (LambdaBase) bottomBar;
        this.sheet = (LambdaBase) sheet;
        this.overlay = (LambdaBase) overlay;
        this.viewModel = kidsDashboardViewModel;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Example: captured flags 6 become 7 before updateChangedFlags sees them.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ResultUtils.KidsDashboardLayout((Function0) this.topBar, (Function0) this.bottomBar, (Function0) this.sheet, (Function0) this.overlay, this.viewModel, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ResultUtils.KidsDashboardLayout((Function0) this.topBar, (Function0) this.bottomBar, (Function0) this.sheet, (Function0) this.overlay, this.viewModel, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
