/*
 * A two-argument lambda that renders SplashScreen again with the arguments captured when it was
 * created. The first argument is the Composer. The second is unboxed but not used. flagsA gets its
 * lowest bit set and goes through updateChangedFlags before the call, while flagsB is passed
 * unchanged.
 */
package app.core;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.torbevio.cbplayer.feature.splash.SplashScreenKt;
import com.torbevio.cbplayer.feature.splash.SplashViewModel;

public final class SplashScreenLambda extends LambdaBase implements SuspendFunction2 {
    public final int flagsB;
    public final SplashViewModel model;
    public final EmptyTag bottomPopup;
    public final int flagsA;
    public final ZeroArgFunction side;
    public final ContextCombiner data;

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        Composer composer = (Composer) obj1;
        ((Number) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1);
        // The argument order must match SplashScreen: bottom, header, center, side, data, model,
        // bottomPopup, then the composer and both flags.
        SplashScreenKt.SplashScreen(this.bottom, this.header, this.center, this.side, this.data,
                this.model, this.bottomPopup, composer, changed, this.flagsB);
        return Unit.INSTANCE;
    }

    public SplashScreenLambda(ZeroArgFunction bottom, ZeroArgFunction header, ZeroArgFunction center, ZeroArgFunction side, ContextCombiner data, SplashViewModel model, EmptyTag bottomPopup, int flagsA, int flagsB) {
        // The 2 is the arity: a Composer and an int.
        super(2);
        this.bottom = bottom;
        this.header = header;
        this.center = center;
        this.side = side;
        this.data = data;
        this.model = model;
        this.bottomPopup = bottomPopup;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    public final ZeroArgFunction bottom;
    public final ZeroArgFunction header;
    public final ZeroArgFunction center;
}
