package app.core;

import kotlin.jvm.internal.FunctionBase;

/**
 * Kotlin's FunctionBase: a function object that reports its arity (the interface Kotlin's lambdas
 * and suspend lambdas implement).
 */
public interface ArityFunction extends FunctionBase {
}
