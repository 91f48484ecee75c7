/*
 * Saved state for ContentRepository.collectInternal, keeping the collector, slot, job, repository
 * and resume label between suspensions; resuming stores the result and re-enters collectInternal
 * with itself.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
   public FlowCollector2 collector;
   public CollectorSlot slot;
   public CollectJob job;
   public Object result;
   public int label;
   public ContentRepository repository;
   public final ContentRepository owner;

   public CollectContinuation(ContentRepository owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit on label marks this call as a resumption rather than a first call.
      this.label |= Integer.MIN_VALUE;
      ContentRepository.collectInternal(this.owner, null, this);
      return CoroutineSingletons.COROUTINE_SUSPENDED;
   }
}
