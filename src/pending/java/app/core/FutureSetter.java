/*
 * Binds this future's result to another future, at most once, through compare-and-set on value.
 */
package app.core;

public final class FutureSetter extends BaseFuture {
  public final boolean setFuture(ObservableFuture future) {
    // getClass() forces a NullPointerException for a null future before any state changes.
    future.getClass();

    Object obj = this.value;
    if (obj == null) {
      if (future.isDone()) {
        Object valueToSet = FutureCore.getFutureValue(future);
        // A finished input has its value copied straight in; losing the race returns false without
        // looking at the winner's value.
        if (FutureCore.atomicHelper.compareAndSetValue(this, null, valueToSet)) {
          FutureCore.complete(this, false);
          return true;
        }
        return false;
      }

      SetFutureTask valueToSet = new SetFutureTask(this, future);
      // Otherwise a SetFutureTask is installed as a placeholder and registered as a listener, so
      // completion of the input later fills this future.
      if (FutureCore.atomicHelper.compareAndSetValue(this, null, valueToSet)) {
        try {
          future.addListener(valueToSet, InlineExecutor.INSTANCE);
        } catch (Throwable t) {
          FutureFailure failure;
          try {
            failure = new FutureFailure(t);
          } catch (Exception | Error oomMostLikely) {
            failure = FutureFailure.FALLBACK;
          }
          // If addListener throws, the placeholder is swapped for a failure, falling back to a
          // shared instance when building one fails; the method still returns true.
          FutureCore.atomicHelper.compareAndSetValue(this, valueToSet, failure);
        }
        return true;
      }
      obj = this.value;
    }

    // Already set, or the install was lost: a cancellation here is passed on to the input future
    // with the same interrupt flag.
    if (obj instanceof FutureCancellation) {
      future.cancel(((FutureCancellation) obj).wasInterrupted);
    }
    return false;
  }
}
