/*
 * Wraps a Throwable as a Failure whose equality and hash follow the cause; two instances with null
 * causes are equal and both hash to 0.
 */
package app.core;

public final class ClosedCause extends Failure {
    public final Throwable cause;

    public ClosedCause(Throwable th) {
        this.cause = th;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ClosedCause) {
            ClosedCause closedCause = (ClosedCause) obj;
            if (ObjectsUtil.areEqual(this.cause, closedCause.cause)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Throwable th = this.cause;
        if (th != null) {
            return th.hashCode();
        }
        return 0;
    }

    public final String toString() {
        // A null cause prints as Closed(null).
        return "Closed(" + this.cause + ")";
    }
}
