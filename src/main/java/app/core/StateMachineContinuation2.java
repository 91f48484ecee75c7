/*
 * Coroutine continuation for PlayerSettingsStore.loadSettings, holding the resume label and result
 * between suspensions. On resume it stores the result, sets the label's sign bit, and re-enters
 * loadSettings with itself.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class StateMachineContinuation2 extends ContinuationImpl2 {
   public int label;
   public Object result;
   public final PlayerSettingsStore stateMachine;

   public StateMachineContinuation2(PlayerSettingsStore stateMachine, Continuation continuation) {
      super(continuation);
      this.stateMachine = stateMachine;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.stateMachine.loadSettings(this);
   }
}
