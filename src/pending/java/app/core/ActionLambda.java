/*
 * Zero-argument callback that wraps a TrendingContent item and a MultiLambda owner in a new
 * ActionInvoker3, hands it to a Function1 callback and returns UnitValue.INSTANCE. Each
 * constructor fixes variant, and invoke passes the two values to ActionInvoker3 in the same order
 * that constructor received them.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class ActionLambda extends LambdaBase implements ZeroArgFunction {
   // selects the argument order passed to ActionInvoker3
   public final int variant;
   public final TrendingContent $mediaItem;
   public final MultiLambda this$0;
   public final Function1 $callback;

   public ActionLambda(Function1 callback, MultiLambda owner, TrendingContent mediaItem) {
      super(0);
      this.variant = 1;
      this.$callback = callback;
      this.this$0 = owner;
      this.$mediaItem = mediaItem;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            this.$callback.invoke(new ActionInvoker3(this.$mediaItem, this.this$0));
            return UnitValue.INSTANCE;
         // default covers variant 1, the only other value either constructor sets.
         default:
            this.$callback.invoke(new ActionInvoker3(this.this$0, this.$mediaItem));
            return UnitValue.INSTANCE;
      }
   }

   public ActionLambda(Function1 callback, TrendingContent mediaItem, MultiLambda owner) {
      super(0);
      this.variant = 0;
      this.$callback = callback;
      this.$mediaItem = mediaItem;
      this.this$0 = owner;
   }
}
