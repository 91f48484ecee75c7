/*
 * Lets subclasses act as Kotlin lambdas by passing their arity, the number of parameters invoke
 * takes, to the runtime base class.
 */
package app.core;

import kotlin.jvm.internal.Lambda;

/**
 * The Kotlin runtime's lambda base class (kotlin.jvm.internal.Lambda) under the name the decompiled
 * code extends: it holds the arity that the subclass passes in.
 */
public abstract class LambdaBase extends Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
