package app.core;

import kotlin.jvm.functions.Function5;

/**
 * A function of five arguments (kotlin Function5: a suspend function of four arguments and its
 * continuation) under the name the decompiled code uses.
 */
public interface SuspendFunction5<P1, P2, P3, P4, P5, R> extends Function5<P1, P2, P3, P4, P5, R> {}
