/*
 * A StateValue that carries the Throwable behind a failure, fixed at construction.
 */
package app.core;

public final class FailureResult2 extends StateValue {
    public final Throwable cause;

    public FailureResult2(Throwable th) {
        this.cause = th;
    }
}
