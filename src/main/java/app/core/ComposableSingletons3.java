/*
 * Holds nine composable lambda instances, built once when the class initialises, so callers share
 * one instance each instead of wrapping the same content again. Each one wraps a lambda from
 * ComposableLambdas3 or ScreenLambda, and the false argument marks it as untracked.
 */
package app.core;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons3 {
    /**
     * The first argument is the group key Compose uses to identify each lambda, and every field
     * here has a different key.
     */
    public static final ComposableLambda composableLambda1 = ComposableLambdaKt.composableLambdaInstance(-768597355, false, ComposableLambdas3.moviesPinLabel);
    public static final ComposableLambda composableLambda2 = ComposableLambdaKt.composableLambdaInstance(683924116, false, ScreenLambda.moviesRetryText);
    public static final ComposableLambda composableLambda3 = ComposableLambdaKt.composableLambdaInstance(-736057212, false, ComposableLambdas3.moviesBackIcon);
    public static final ComposableLambda composableLambda4 = ComposableLambdaKt.composableLambdaInstance(-2128463474, false, ScreenLambda.moviesCategoriesHeader);
    public static final ComposableLambda composableLambda5 = ComposableLambdaKt.composableLambdaInstance(-1113266726, false, ScreenLambda.moviesLoadingIndicator);
    public static final ComposableLambda composableLambda6 = ComposableLambdaKt.composableLambdaInstance(-675963000, false, ScreenLambda.moviesBottomSpacer);
    public static final ComposableLambda composableLambda7 = ComposableLambdaKt.composableLambdaInstance(-1302449376, false, ComposableLambdas3.moviesSearchHint);
    public static final ComposableLambda composableLambda8 = ComposableLambdaKt.composableLambdaInstance(-708960705, false, ComposableLambdas3.moviesSearchExample);
    public static final ComposableLambda composableLambda9 = ComposableLambdaKt.composableLambdaInstance(-115472034, false, ComposableLambdas3.moviesSearchButton);
}
