/*
 * Continuation that saves the resumed result, flags label, and re-enters collector.emit with null
 * and itself.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class VodMoviesContinuation extends ContinuationImpl2 {
   public int label;
   public Object result;
   public final FlowCollector collector;

   public VodMoviesContinuation(FlowCollector collector, Continuation continuation) {
      super(continuation);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // ORing in the sign bit keeps the low bits, e.g. a label of 1 becomes -2147483647.
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
