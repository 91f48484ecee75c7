/*
 * Job node that reports every child cancellation as unhandled by returning false.
 */
package app.core;

import kotlinx.coroutines.Job;

public final class NonCancellableHandler extends JobNodeBase {
  @Override
  public final boolean childCancelled(Throwable th) {
    return false;
  }

  public NonCancellableHandler(Job job) {
    super(job);
  }
}
