/*
 * Composable content for the main activity, chosen by variant. The default variant wraps the app
 * theme around a composable lambda built from variant 0. Variant 0 remembers a saveable navigation
 * controller, then renders the app navigation graph with it and the activity's auth repository.
 * Both variants take a Composer and an integer of changed flags, follow Compose's skip-or-compose
 * pattern and return Unit.
 */
package app.core;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.navigation.NavHostController;

import com.torbevio.cbplayer.MainActivity;
import com.torbevio.cbplayer.navigation.CBPlayerNavGraphKt;

import java.util.Arrays;

public final class MainActivityComposable extends LambdaBase implements SuspendFunction2 {
    public final int variant;
    public final MainActivity activity;

    public MainActivityComposable(MainActivity mainActivity, int i) {
        super(2);
        this.variant = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        // Only 0 selects the navigation content; every other variant renders the themed wrapper.
        switch (this.variant) {
            case 0:
                Composer composer2 = (Composer) composer;
                int intValue = ((Number) num).intValue();
                // The body is skipped only when flags & 11 equals 2 and the composer allows
                // skipping. For example, flags 2 or 6 with skipping on go to skipToGroupEnd, while
                // flags 3 give 3 and always compose.
                if ((intValue & 11) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Trace events are emitted only while a trace is in progress, and each
                        // start is matched by a traceEventEnd on the same path.
                        ComposerKt.traceEventStart(-1165057438, intValue, -1, "com.torbevio.cbplayer.MainActivity.onCreate.<anonymous>.<anonymous> (MainActivity.kt:128)");
                    }
                    SaveableInput[] inputs = new SaveableInput[0];
                    // This replaceable group wraps the remembered controller and must be closed by
                    // endReplaceableGroup before the nav graph composes, or the group structure
                    // would be unbalanced.
                    composer2.startReplaceableGroup(-312215566);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-312215566, 8, -1, "androidx.navigation.compose.rememberNavController (NavHostController.kt:57)");
                    }
                    Context context = composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                    // The saver pairs SaverLambdas.saveState with a restore lambda over the
                    // current context, so rememberSaveable can rebuild the controller from saved
                    // state.
                    Saver Saver = SaverKt.Saver(SaverLambdas.saveState, new ContextLambda(context, 2));
                    final MainActivity mainActivity = this.activity;
                    // With an empty inputs array, the ContextInitLambda initializer runs only when
                    // there is nothing to restore; later recompositions get the same remembered
                    // controller.
                    NavHostController navController = (NavHostController) RememberSaveableKt.rememberSaveable(Arrays.copyOf(inputs, 0), Saver, null, new ContextInitLambda(context, 3), composer2, 72, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    composer2.endReplaceableGroup();
                    // The remembered controller and the activity's auth repository drive the
                    // navigation graph; the null leaves that parameter to its default, as the flag
                    // 4 indicates.
                    CBPlayerNavGraphKt.CBPlayerNavGraph(navController, mainActivity.getAuthRepository(), null, composer2, 8, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Nothing changed, so the previously composed group is kept as is.
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            default:
                Composer composer3 = (Composer) composer;
                int intValue2 = ((Number) num).intValue();
                if ((intValue2 & 11) != 2 || !composer3.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1488483617, intValue2, -1, "com.torbevio.cbplayer.MainActivity.onCreate.<anonymous> (MainActivity.kt:127)");
                    }
                    // A fresh variant-0 instance is registered under key -1165057438, the same key
                    // its body traces with, and is passed to the theme with its first argument
                    // false.
                    StringResources.appTheme(false, ComposableLambdaKt.composableLambda(composer3, -1165057438, true, new MainActivityComposable(this.activity, 0)), composer3, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
        }
    }
}
