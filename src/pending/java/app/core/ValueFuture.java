/*
 * Future that completes at most once: tryComplete succeeds only when a CAS from null to the value
 * wins, and only then runs FutureBase.complete.
 */
package app.core;

public final class ValueFuture extends FutureBase {

    public final boolean tryComplete(Object proposedUpdate) {
        boolean success = atomicHelper.compareAndSetValue(this, null, proposedUpdate);
        if (success) {
            FutureBase.complete(this);
        }
        return success;
    }
}
