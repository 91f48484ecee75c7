/*
 * Renders a Kotlin lambda or function reference as a readable signature string by delegating to
 * the runtime's Reflection helper.
 */
package app.core;

import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

/**
 * Kotlin's lambda toString (Reflection.renderLambdaToString): the lambda's signature as text.
 */
public final class LambdaFormatter {
    private LambdaFormatter() {}

    public static String render(FunctionBase lambda) {
        return Reflection.renderLambdaToString(lambda);
    }
}
