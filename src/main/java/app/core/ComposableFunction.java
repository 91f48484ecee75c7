package app.core;

import kotlin.jvm.functions.Function3;

/**
 * A three-argument function (Kotlin's Function3): composable content taking a scope, the
 * composer and the changed flags, or a suspend lambda taking two values and its continuation.
 */
public interface ComposableFunction extends Function3 {
}
