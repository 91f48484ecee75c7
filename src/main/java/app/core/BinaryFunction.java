package app.core;

import kotlin.jvm.functions.Function2;

/**
 * A function of two arguments (kotlin Function2) under the name the decompiled code uses.
 */
public interface BinaryFunction<P1, P2, R> extends Function2<P1, P2, R> {}
