/*
 * Wraps four login-field lambdas from LoginFieldLambdas as composable lambda instances once, when
 * the class initializes, and exposes them through static getters. The username hint, its icon, the
 * password hint and its icon each get their own instance, so callers share one object per slot
 * rather than creating new ones per composition.
 */
package app.core;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdaHolder {
    /**
     * Each instance gets its own fixed integer key and passes false for the tracked flag; the four
     * keys differ so the runtime can tell the slots apart.
     */
    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(1248388357, false, LoginFieldLambdas.loginUsernameHint);
    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(872554886, false, LoginFieldLambdas.loginIcon);
    public static final ComposableLambda thirdLambda = ComposableLambdaKt.composableLambdaInstance(-195189761, false, LoginFieldLambdas.loginPasswordHint);
    public static final ComposableLambda fourthLambda = ComposableLambdaKt.composableLambdaInstance(-843372864, false, LoginFieldLambdas.loginPasswordIcon);

    public static ComposableLambda getFirstLambda() {
        return firstLambda;
    }

    public static ComposableLambda getSecondLambda() {
        return secondLambda;
    }

    public static ComposableLambda getThirdLambda() {
        return thirdLambda;
    }

    public static ComposableLambda getFourthLambda() {
        return fourthLambda;
    }
}
