package app.core;

import kotlin.jvm.functions.Function3;

/**
 * A function of three arguments (kotlin Function3) under the name the decompiled code uses.
 */
public interface ThreeArgFunction<P1, P2, P3, R> extends Function3<P1, P2, P3, R> {}
