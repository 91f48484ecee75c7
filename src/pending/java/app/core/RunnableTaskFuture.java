/*
 * Future that also runs its wrapped Runnable, recording any exception the task throws on itself.
 */
package app.core;

public final class RunnableTaskFuture extends BaseFuture implements Runnable {
  public final Runnable runnable;

  public RunnableTaskFuture(Runnable runnable) {
    // getClass() rejects a null runnable with a NullPointerException at construction.
    runnable.getClass();
    this.runnable = runnable;
  }

  @Override
  public final String pendingToString() {
    return "task=[" + runnable + "]";
  }

  @Override
  public final void run() {
    try {
      runnable.run();
    } catch (Throwable t) {
      setException(t);
      // The exception is stored on the future and also rethrown, so both the future and the thread
      // running this task see the failure.
      throw t;
    }
  }
}
