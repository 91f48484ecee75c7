/*
 * Two shared continuations told apart by kind. COMPLETED, kind 0, rejects use: asking for its
 * context or resuming it throws IllegalStateException, and its text says it is complete. NOOP, or
 * any other kind, has an empty context and ignores resumption.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class SentinelContinuation implements Continuation {
   public static final SentinelContinuation COMPLETED = new SentinelContinuation(0);
   public static final SentinelContinuation NOOP = new SentinelContinuation(1);
   public final int kind;

   public SentinelContinuation(int kind) {
      this.kind = kind;
   }

   private final void ignoreResult(Object result) {
   }

   @Override
   public final CoroutineContext getContext() {
      switch (this.kind) {
         case 0:
            throw new IllegalStateException("This continuation is already complete");
         default:
            return EmptyCoroutineContext.INSTANCE;
      }
   }

   @Override
   public final void resumeWith(Object result) {
      switch (this.kind) {
         case 0:
            throw new IllegalStateException("This continuation is already complete");
         default:
            return;
      }
   }

   @Override
   public String toString() {
      switch (this.kind) {
         case 0:
            return "This continuation is already complete";
         default:
            // Non-zero kinds fall back to Object's default text of class name and hash.
            return super.toString();
      }
   }
}
