package app.core;

/**
 * A function of four arguments (kotlin Function4) under the name the decompiled code uses.
 */
public interface Function4<P1, P2, P3, P4, R> extends kotlin.jvm.functions.Function4<P1, P2, P3, P4, R> {}
