/*
 * Holds one shared composable lambda, created once at class load with a fixed key, that wraps
 * categoriesListIcon.
 */
package app.core;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons2 {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1690301494, false, ComposeSingletons.categoriesListIcon);
}
