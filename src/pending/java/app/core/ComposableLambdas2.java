/*
 * Holds nine composable lambdas as static fields, each built once when the class initializes by
 * wrapping a lambda from ScreenLambda or ComposeSingletonLambda with its own integer key and the
 * tracked flag set to false. Callers read the fields directly or, for lambda2 alone, through
 * getLambda.
 */
package app.core;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Shared composable lambda instances, created once per class load.
 */
public abstract class ComposableLambdas2 {
    /**
     * Each key differs from the other eight and is passed straight to composableLambdaInstance
     * with no other use here.
     */
    public static final ComposableLambda lambda0 = ComposableLambdaKt.composableLambdaInstance(1036047871, false, ScreenLambda.settingsNotNowText);
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1021249131, false, ComposeSingletonLambda.UpdateDialogTitleLambda);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-1401621442, false, ComposeSingletonLambda.SettingsTitleLambda);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-896558657, false, ComposeSingletonLambda.SettingsBackButtonLambda);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-2028176145, false, ScreenLambda.settingsBackText);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(258841709, false, ScreenLambda.settingsSaveText);
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(1208786233, false, ComposeSingletonLambda.PinNewLabelLambda);
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(206579949, false, ComposeSingletonLambda.PinLabelLambda);
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(725126623, false, ComposeSingletonLambda.SettingsEmptyLambda);

    /**
     * Returns lambda2 only.
     */
    public static ComposableLambda getLambda() {
        // Gives the same object as the lambda2 field, which wraps SettingsTitleLambda, so both
        // access paths return an identical instance.
        return lambda2;
    }
}
