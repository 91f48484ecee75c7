/*
 * Three composable lambdas created once when the class loads. Each wraps a content block from
 * ScreenLambda or ComposableLambdas3 with a fixed key and tracking off, so every use shares one
 * instance.
 */
package app.core;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdas {
    public static final ComposableLambda nextEpisodeCancelLambda = ComposableLambdaKt.composableLambdaInstance(-229426554, false, ComposableLambdas3.nextEpisodeCancel);
    public static final ComposableLambda playButtonLambda = ComposableLambdaKt.composableLambdaInstance(-1474702089, false, ScreenLambda.nextEpisodePlayContent);
    public static final ComposableLambda cancelButtonLambda = ComposableLambdaKt.composableLambdaInstance(-1391560630, false, ScreenLambda.nextEpisodeCancelText);
}
