/*
 * Holds one composable lambda, created once when the class loads from the key and
 * SharedLambdas.contentLambda, with tracking turned off.
 */
package app.core;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdaHolder {
	public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(-1131826196, false, SharedLambdas.contentLambda);
}
