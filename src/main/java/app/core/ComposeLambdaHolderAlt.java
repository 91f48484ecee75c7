/*
 * Holds one composable lambda, created once when the class loads from the key and
 * ScreenLambda.playerSettingsCloseText, with tracking turned off.
 */
package app.core;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdaHolderAlt {
	public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(783552820, false, ScreenLambda.playerSettingsCloseText);
}
