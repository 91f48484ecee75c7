/*
 * Suspended-call frame for RippleAnimation.animate that keeps one RippleAnimation slot and the
 * resume label; on resume it records the result, sets the sign bit of label and re-enters animate
 * with itself.
 */
package app.core;

import androidx.compose.material.ripple.RippleAnimation;

public final class SuspendContinuation extends ContinuationImpl2 {
  public RippleAnimation L$0;

  public int label;

  /* synthetic */ public Object result;

  public final /* synthetic */ RippleAnimation owner;

  public SuspendContinuation(RippleAnimation swipeToDismissState, ContinuationImpl2 continuationImpl) {
    super(continuationImpl);
    this.owner = swipeToDismissState;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.owner.animate(this);
  }
}
