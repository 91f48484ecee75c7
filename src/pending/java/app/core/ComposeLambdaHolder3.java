/*
 * Creates three composable lambdas once at class load, each from a fixed integer key and a
 * ComposeLambdaSwitch body, with tracking turned off.
 */
package app.core;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdaHolder3 {
    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(735760043, false, ComposeLambdaSwitch.DashboardLambda1);
    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(127357633, false, ComposeLambdaSwitch.DashboardLambda2);
    public static final ComposableLambda thirdLambda = ComposableLambdaKt.composableLambdaInstance(-871306037, false, ComposeLambdaSwitch.SettingsTitleLambda);
}
