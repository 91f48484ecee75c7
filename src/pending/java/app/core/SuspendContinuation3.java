/*
 * Continuation for owner.load: on resume it stores the result, sets the sign bit of label as a
 * resume marker, then calls load again with itself.
 */
package app.core;

public final class SuspendContinuation3 extends ContinuationImpl2 {
  public long savedLong;
  public Object result;
  public int label;
  public Long savedValue;
  public final SuspendSource owner;

  public SuspendContinuation3(SuspendSource source, ContinuationImpl2 suspendingJob) {
    super(suspendingJob);
    this.owner = source;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.owner.load(null, 0L, this);
  }
}
