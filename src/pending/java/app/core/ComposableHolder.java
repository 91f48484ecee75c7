/*
 * Holds one static composable lambda built from ComposeBodies.contentBody, created once when the
 * class is initialized.
 */
package app.core;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableHolder {
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(-69491431, false, ComposeBodies.contentBody);
}
