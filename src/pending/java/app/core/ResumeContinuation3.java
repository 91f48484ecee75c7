/*
 * Saved state for Seeker.preFling; resuming stores the result, sets the label's sign bit to mark a
 * resumption, and calls preFling(0L) again with itself.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation3 extends ContinuationImpl {
   public int label;
   public Object result;
   public final Seeker owner;

   public ResumeContinuation3(Seeker owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.preFling(0L, this);
   }
}
