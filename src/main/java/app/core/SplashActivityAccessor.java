/*
 * Function0 that reads one view-model input from a SplashActivity, chosen by kind: 0 gives the
 * default factory, 1 the view-model store, and any other value the default creation extras.
 */
package app.core;

import com.torbevio.cbplayer.feature.splash.SplashActivity;
import kotlin.jvm.functions.Function0;

public final class SplashActivityAccessor extends FunctionLambda implements Function0 {
    public final int kind;
    public final SplashActivity activity;

    public SplashActivityAccessor(SplashActivity splashActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = splashActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
