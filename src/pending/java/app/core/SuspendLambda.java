package app.core;

import kotlin.coroutines.Continuation;

/**
 * Suspend lambda with a fixed arity of 2.
 */
public abstract class SuspendLambda extends ContinuationBase implements ArityFunction {
    private final int arity;

    public SuspendLambda(Continuation continuation) {
        super(continuation);
        this.arity = 2;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        // Completed-chain lambdas use the continuation's text. Without a completion, a readable
        // lambda description is rendered instead.
        if (getCompletion() != null) {
            return super.toString();
        }
        ReflectionHolder.factory.getClass();
        return LambdaFormatter.render(this);
    }
}
