package app.core;

/**
 * Suspension frame for dismiss.
 */
public final class SuspendContinuation extends ContinuationImpl2 {
  public SwipeDismissState L$0;

  public int label;

  /* synthetic */ public Object result;

  public final /* synthetic */ SwipeDismissState owner;

  public SuspendContinuation(SwipeDismissState swipeToDismissState, ContinuationImpl2 continuationImpl) {
    super(continuationImpl);
    this.owner = swipeToDismissState;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit marks a resumed frame so dismiss reuses it.
    this.label |= Integer.MIN_VALUE;
    return this.owner.dismiss(this);
  }
}
