/*
 * Task adapter that runs a CallableTask and forwards its outcome to a SettableFuture. completer
 * and future refer to the same object, so set and setException both clear that object's task field
 * first and then complete it.
 */
package app.core;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public final class FutureAdapter extends AbstractTask {
    public final SettableFuture completer;
    public final SettableFuture future;
    public final DirectExecutor executor = DirectExecutor.INSTANCE;
    public final CallableTask callable;

    public FutureAdapter(SettableFuture completer, CallableTask callable) {
        this.completer = completer;
        this.future = completer;
        this.callable = callable;
    }

    @Override
    public final boolean isDone() {
        return this.future.isDone();
    }

    @Override
    public final void set(Object value) {
        this.future.task = null;
        this.completer.complete(value);
    }

    @Override
    public final Object call() {
        // The callable runs only for its effect, and null is returned after it finishes.
        this.callable.call();
        return null;
    }

    @Override
    public final String pendingToString() {
        return this.callable.toString();
    }

    @Override
    public final void setException(Throwable throwable) {
        this.future.task = null;
        // An ExecutionException is unwrapped so the future fails with its cause; a
        // CancellationException cancels without interrupting; any other throwable completes the
        // future exceptionally as is.
        if (!(throwable instanceof ExecutionException)) {
            if (throwable instanceof CancellationException) {
                this.future.cancel(false);
            } else {
                this.future.completeExceptionally(throwable);
            }
        } else {
            this.future.completeExceptionally(((ExecutionException) throwable).getCause());
        }
    }
}
