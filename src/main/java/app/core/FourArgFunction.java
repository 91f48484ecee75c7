package app.core;

import kotlin.jvm.functions.Function4;

/**
 * A function of four arguments (kotlin Function4) under the name the decompiled code uses.
 */
public interface FourArgFunction<P1, P2, P3, P4, R> extends Function4<P1, P2, P3, P4, R> {}
