/*
 * ScheduledExecutorService that routes every scheduling call to a delegate, but first wraps the
 * task. One-shot tasks become CallableFutureTask and periodic ones become RepeatingTask. Each call
 * returns a ScheduledTaskFuture that pairs that wrapper with the future the delegate handed back.
 * The superclass is given the same delegate, and the typed field keeps it available for the
 * scheduling methods.
 */
package app.core;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

// Wraps each scheduled task before handing it to the delegate scheduler.
public final class ScheduledExecutorDecorator extends ExecutorServiceDecorator implements ScheduledExecutorService {
  public final ScheduledExecutorService delegate;

  public ScheduledExecutorDecorator(ScheduledExecutorService delegate) {
    super(delegate);
    this.delegate = delegate;
  }

  @Override
  public final void close() {
    // Closing is handed to ExecutorCloser with this decorator, not the delegate.
    ExecutorCloser.close(this);
  }

  @Override
  public final ScheduledFuture schedule(Runnable command, long delay, TimeUnit unit) {
    // Executors.callable adapts the Runnable into a Callable that returns null, so both one-shot
    // overloads share one wrapper type.
    CallableFutureTask task = new CallableFutureTask(Executors.callable(command, null));
    ScheduledFuture future = this.delegate.schedule(task, delay, unit);
    return new ScheduledTaskFuture(task, future);
  }

  @Override
  public final ScheduledFuture schedule(Callable callable, long delay, TimeUnit unit) {
    CallableFutureTask task = new CallableFutureTask(callable);
    ScheduledFuture future = this.delegate.schedule(task, delay, unit);
    return new ScheduledTaskFuture(task, future);
  }

  @Override
  public final ScheduledFuture scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
    // Periodic tasks run many times, so they use RepeatingTask rather than the one-shot
    // CallableFutureTask.
    RepeatingTask task = new RepeatingTask(command);
    ScheduledFuture future = this.delegate.scheduleAtFixedRate(task, initialDelay, period, unit);
    return new ScheduledTaskFuture(task, future);
  }

  @Override
  public final ScheduledFuture scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
    // Works like the fixed-rate case; only the delegate method changes, so the delay counts from
    // the end of one run to the start of the next.
    RepeatingTask task = new RepeatingTask(command);
    ScheduledFuture future = this.delegate.scheduleWithFixedDelay(task, initialDelay, delay, unit);
    return new ScheduledTaskFuture(task, future);
  }
}
