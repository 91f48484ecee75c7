/*
 * Declares a five-argument function type over plain Objects, marked as a Kotlin Function.
 */
package app.core;

import kotlin.Function;

public interface Function5 extends Function {
    Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5);
}
