/*
 * Suspended-call frame for DomainSelector.loadRetryState: on resume it records the result, sets
 * the sign bit of label and re-enters that method with itself as the continuation.
 */
package app.core;

public final class StateMachineContinuation extends ContinuationImpl2 {
  public int label;

  /* synthetic */ public Object result;

  public final /* synthetic */ DomainSelector owner;

  public StateMachineContinuation(DomainSelector domainSelector, ContinuationImpl2 continuationImpl) {
    super(continuationImpl);
    this.owner = domainSelector;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.owner.loadRetryState(this);
  }
}
