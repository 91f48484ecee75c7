/*
 * Holds two composable lambda instances created once when the class loads, wrapping
 * ComposableLambdas3.osdPinLabel and ScreenLambda.osdPinCancelText for shared reuse.
 */
package app.core;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda lambdaOne = ComposableLambdaKt.composableLambdaInstance(1378430357, false, ComposableLambdas3.osdPinLabel);
    public static final ComposableLambda lambdaTwo = ComposableLambdaKt.composableLambdaInstance(-1591887506, false, ScreenLambda.osdPinCancelText);
}
