/*
 * Holds one static ComposableLambda, created once at class initialization from a fixed key, with
 * tracking off, wrapping ComposeSingletons.closeButtonLabel.
 */
package app.core;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableHolder2 {
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(
            781958723, false, ComposeSingletons.closeButtonLabel);
}
