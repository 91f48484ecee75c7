/*
 * Narrows Kotlin's Function0 by redeclaring its no-argument invoke returning Object.
 */
package app.core;

public interface ZeroArgFunction extends kotlin.jvm.functions.Function0 {
    Object invoke();
}
