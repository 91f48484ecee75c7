/*
 * Atomically decrements the counter field of a SchedulerTask through the integer field updater
 * given to the constructor, and returns the new count.
 */
package app.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Decrements a counter field through an {@link AtomicIntegerFieldUpdater}.
 */
public final class DecrementOp extends CoroutineDelay2 {
  public final AtomicIntegerFieldUpdater countUpdater;

  public DecrementOp(
      AtomicReferenceFieldUpdater referenceFieldUpdater,
      AtomicIntegerFieldUpdater countUpdater) {
    this.countUpdater = countUpdater;
  }

  @Override
  public final int decrement(SchedulerTask affected) {
    // decrementAndGet returns the value after the change, so 3 becomes 2; at Integer.MIN_VALUE it
    // wraps to Integer.MAX_VALUE.
    return countUpdater.decrementAndGet(affected);
  }
}
