/*
 * Base for suspend lambdas that reports a fixed arity and prints itself as a lambda until a
 * completion is attached.
 */
package app.core;

import kotlin.coroutines.Continuation;

/**
 * Kotlin's SuspendLambda: a suspend lambda of arity 2 unless the subclass gives its own.
 */
public abstract class SuspendLambda extends ContinuationBase implements ArityFunction {
    private final int arity;

    public SuspendLambda(Continuation continuation) {
        super(continuation);
        this.arity = 2;
    }

    public SuspendLambda(int arity, Continuation continuation) {
        super(continuation);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        // Once a completion continuation exists, the base class's text is used; before that,
        // LambdaFormatter renders the lambda.
        if (getCompletion() != null) {
            return super.toString();
        }
        ReflectionHolder.factory.getClass();
        return LambdaFormatter.render(this);
    }
}
