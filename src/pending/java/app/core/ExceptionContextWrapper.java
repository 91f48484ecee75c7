/*
 * Execution context that keeps a Throwable next to a delegate context. It passes fold, get,
 * minusKey and plus unchanged to that delegate. None of these reads error, so the error is only
 * reachable through its field.
 */
package app.core;

public final class ExceptionContextWrapper implements ExecutionContext {
    public final Throwable error;
    public final ExecutionContext delegate;

    public ExceptionContextWrapper(ExecutionContext delegate, Throwable error) {
        this.error = error;
        this.delegate = delegate;
    }

    @Override
    public final Object fold(Object initial, TwoArgFunction operation) {
        return this.delegate.fold(initial, operation);
    }

    @Override
    public final CoroutineElement get(ContextKey key) {
        return this.delegate.get(key);
    }

    @Override
    public final ExecutionContext minusKey(ContextKey key) {
        return this.delegate.minusKey(key);
    }

    @Override
    public final ExecutionContext plus(ExecutionContext context) {
        return this.delegate.plus(context);
    }
}
