/*
 * Composable content for the splash screen in two nested forms, chosen by caseIndex. Index 1 is
 * the outer body: it wraps a new index-0 instance in a composable lambda and hands it to appTheme.
 * Index 0 is the inner body, which renders SplashScreen with the activity's view model. Both
 * bodies skip their work when Compose says the group can be skipped, and both emit trace events
 * only while a trace is running.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.torbevio.cbplayer.feature.splash.SplashActivity;
import com.torbevio.cbplayer.feature.splash.SplashScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SplashContentLambda extends LambdaBase implements Function2 {
    public final int caseIndex;
    public final SplashActivity activity;

    public SplashContentLambda(SplashActivity splashActivity, int i) {
        super(2);
        this.caseIndex = i;
        this.activity = splashActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        if (i == 0) {
            Composer composer = (Composer) obj;
            int intValue = ((Number) obj2).intValue();
            // The body runs again unless the change flags masked with 11 equal 2 and the composer
            // is skipping. In that case skipToGroupEnd keeps the previous output.
            if ((intValue & 11) != 2 || !composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1038077525, intValue, -1, "com.torbevio.cbplayer.feature.splash.SplashActivity.onCreate.<anonymous>.<anonymous> (SplashActivity.kt:46)");
                }
                // Only the view model is supplied; every other optional slot is passed as null.
                // The two trailing ints are Compose's flag arguments for this call.
                SplashScreenKt.SplashScreen(null, null, null, null, null, this.activity.getViewModel(), null, composer, 262144, 95);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        } else {
            Composer composer2 = (Composer) obj;
            int intValue2 = ((Number) obj2).intValue();
            // Same skip rule as the inner body, applied to the outer theme wrapper.
            if ((intValue2 & 11) != 2 || !composer2.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(783545870, intValue2, -1, "com.torbevio.cbplayer.feature.splash.SplashActivity.onCreate.<anonymous> (SplashActivity.kt:45)");
                }
                // The inner content is keyed with the same value as its trace event, so Compose
                // can match it across recompositions of this outer body.
                StringResources.appTheme(false, ComposableLambdaKt.composableLambda(composer2, -1038077525, true, new SplashContentLambda(this.activity, 0)), composer2, 48);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer2.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }
}
