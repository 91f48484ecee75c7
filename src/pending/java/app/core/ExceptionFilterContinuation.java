/*
 * Scoped coroutine whose reaction to a failed child depends on variant. Variant 0 accepts
 * CancellationMarker failures and sends anything else to cancelImpl; every other variant returns
 * false for all children.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class ExceptionFilterContinuation extends ScopedCoroutineBase {
    public final int variant;

    public ExceptionFilterContinuation(CoroutineContextRef context, Continuation continuation, int variant) {
        super(context, continuation);
        this.variant = variant;
    }

    @Override
    public final boolean childCancelled(Throwable th) {
        switch (this.variant) {
            case 0:
                // A CancellationMarker gives true without cancelling this scope; any other
                // throwable's outcome is whatever cancelImpl returns.
                return (th instanceof CancellationMarker) ? true : cancelImpl(th);
            default:
                return false;
        }
    }
}
