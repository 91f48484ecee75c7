/*
 * Narrows Kotlin's one-argument function to an Object-to-Object invoke.
 */
package app.core;

import kotlin.Function;

public interface Function1 extends kotlin.jvm.functions.Function1 {
   Object invoke(Object value);
}
