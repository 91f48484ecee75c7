/*
 * Holds nine composable lambdas as static constants, each built once when the class loads by
 * wrapping a stored lambda from ComposableLambdas3 or ScreenLambda with a fixed integer key.
 * Callers share these instances, so the same object is passed on every recomposition instead of a
 * new lambda each time.
 */
package app.core;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdaHolder2 {
    /**
     * Each constant has its own key, and the false argument creates the wrapper without tracking.
     */
    public static final ComposableLambda ChannelBadgeLambda = ComposableLambdaKt.composableLambdaInstance(1451467650, false, ComposableLambdas3.liveTvPinLabel);
    public static final ComposableLambda TitleLambda = ComposableLambdaKt.composableLambdaInstance(-2050078075, false, ComposableLambdas3.liveTvPreview);
    public static final ComposableLambda SubtitleLambda = ComposableLambdaKt.composableLambdaInstance(1301650062, false, ComposableLambdas3.liveTvBackIcon);
    public static final ComposableLambda ButtonLambda = ComposableLambdaKt.composableLambdaInstance(-998695803, false, ComposableLambdas3.liveTvHistoryIcon);
    public static final ComposableLambda ItemRowLambda = ComposableLambdaKt.composableLambdaInstance(830995730, false, ScreenLambda.liveTvLoadingIndicator);
    public static final ComposableLambda EmptyStateLambda = ComposableLambdaKt.composableLambdaInstance(-680174668, false, ComposableLambdas3.liveTvSearchHint);
    public static final ComposableLambda ErrorLambda = ComposableLambdaKt.composableLambdaInstance(-510923083, false, ComposableLambdas3.liveTvSearchExample);
    public static final ComposableLambda LoadingLambda = ComposableLambdaKt.composableLambdaInstance(-341671498, false, ComposableLambdas3.liveTvSearchButton);
    public static final ComposableLambda FooterLambda = ComposableLambdaKt.composableLambdaInstance(902159367, false, ScreenLambda.liveTvSmallLoadingIndicator);
}
