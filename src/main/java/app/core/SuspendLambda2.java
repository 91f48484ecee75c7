/*
 * Stores an arity given at construction and reports it from getArity, so one base serves suspend
 * lambdas with any number of arguments.
 */
package app.core;

import kotlin.coroutines.Continuation;

/**
 * Suspend lambda that gives its own arity (SuspendLambda is fixed at 2).
 */
public abstract class SuspendLambda2 extends SuspendLambda {
    private final int arity;

    public SuspendLambda2(int arity, Continuation continuation) {
        super(continuation);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }
}
