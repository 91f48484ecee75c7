/*
 * Coroutine continuation for AccountsStore.loadAccount, keeping the resume label, last result and
 * three strings across suspensions. On resume it records the result, sets the label's sign bit,
 * and re-enters loadAccount with null arguments and itself.
 */
package app.core;

public final class RepositoryContinuation2 extends ContinuationImpl2 {
   public int label;
   public Object result;
   public String input;
   public String firstKey;
   public String secondKey;
   public final AccountsStore repository;

   public RepositoryContinuation2(AccountsStore repository, ContinuationImpl2 completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.loadAccount((String)null, (String)null, (String)null, this);
   }
}
