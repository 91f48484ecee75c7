/*
 * Suspended-call frame for UpdatableAnimationState.animateToZero, with slots for an animation
 * state, two function objects and a float kept across suspension points. On resume it stores the
 * result, sets the sign bit of label and calls animateToZero again with null arguments and itself
 * as the continuation.
 */
package app.core;

import androidx.compose.foundation.gestures.UpdatableAnimationState;

public final class StepContinuation extends ContinuationImpl2 {
  public UpdatableAnimationState L$0;
  public kotlin.jvm.functions.Function1 L$1;
  public ZeroArgFunction L$2;
  public float F$0;

  public int label;

  /* synthetic */ public Object result;

  public final /* synthetic */ UpdatableAnimationState owner;

  public StepContinuation(UpdatableAnimationState animScaleXY, ContinuationImpl2 continuationImpl) {
    super(continuationImpl);
    this.owner = animScaleXY;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.owner.animateToZero(null, null, this);
  }
}
