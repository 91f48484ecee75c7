package app.core;

import kotlin.jvm.functions.Function1;

/**
 * A function of one argument (kotlin Function1) under the name the decompiled code uses.
 */
public interface SingleArgFunction<P1, R> extends Function1<P1, R> {}
