/*
 * Wraps nine lambda bodies, read from static fields of three other classes, in Compose
 * ComposableLambda instances exposed through public static final fields.
 */
package app.core;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Each field holds one lambda instance built at class load and shared by all callers. The first
 * argument is its key, every key here is distinct, and false is passed as the tracked flag.
 */
public abstract class ComposableSingletons4 {
    /**
     * Fields are assigned in textual order while this class initializes; reading each body's
     * static field first initializes its owning class if that has not happened yet.
     */
    public static final ComposableLambda lambdaEmpty = ComposableLambdaKt.composableLambdaInstance(
            -160467819, false, ComposableLambdas3.seriesPinLabel);
    public static final ComposableLambda lambdaLoading = ComposableLambdaKt.composableLambdaInstance(
            1292053652, false, ScreenLambda.seriesRetryText);
    public static final ComposableLambda lambdaError = ComposableLambdaKt.composableLambdaInstance(
            -1042961840, false, ComposableLambdas3.seriesBackIcon);
    public static final ComposableLambda lambdaContent = ComposableLambdaKt.composableLambdaInstance(
            1399377291, false, ScreenLambda.seriesCategoriesHeader);
    /**
     * Keys are fixed literals, so each wrapper gets the same key on every run; only the two
     * arguments around it differ from one field to the next.
     */
    public static final ComposableLambda lambdaHeader = ComposableLambdaKt.composableLambdaInstance(
            829000407, false, ScreenLambda.seriesLoadingIndicator);
    public static final ComposableLambda lambdaFooter = ComposableLambdaKt.composableLambdaInstance(
            1880654597, false, ScreenLambda.seriesBottomSpacer);
    public static final ComposableLambda lambdaItem = ComposableLambdaKt.composableLambdaInstance(
            -216240575, false, ComposableLambdas3.seriesSearchHint);
    public static final ComposableLambda lambdaOverlay = ComposableLambdaKt.composableLambdaInstance(
            -1820244448, false, ComposableLambdas3.seriesSearchExample);
    /**
     * This is the only body taken from ComposeSingletonLambda; ComposableLambdas3 and ScreenLambda
     * supply four each.
     */
    public static final ComposableLambda lambdaDialog = ComposableLambdaKt.composableLambdaInstance(
            870718975, false, ComposeSingletonLambda.SearchButtonLambda);
}
