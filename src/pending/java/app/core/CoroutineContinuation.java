/*
 * Continuation frame that records the resumed result and hands itself back to its delegate to
 * continue running.
 */
package app.core;

public final class CoroutineContinuation extends BaseContinuation {
  public int label;
  public Object result;
  public Continuation2 owner;
  public ContinuationState state;
  public final Continuation2 delegate;
  public CoroutineContinuation(Continuation2 delegate, BaseContinuation completion) {
    super(completion);
    this.delegate = delegate;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets only the sign bit, keeping the lower bits of label.
    this.label |= Integer.MIN_VALUE;
    return delegate.execute(this);
  }
}
