/*
 * Lambda that adds a block of lazy-list items to a ComposableBuilder, one entry per element of
 * items. The constructor used sets arity, and arity picks the branch in invoke. The two branches
 * differ only in the selector numbers given to the two ItemKeyLookup objects and in which
 * LazyItemContent constructor receives the list, content and reverseLayout flag. The content is
 * wrapped with composableLambdaInstance so Compose can track it.
 */
package app.core;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;

public final class LazyItemsBuilder extends LambdaBase implements UnaryFunction {
   public final int arity;
   public final UnaryFunction itemContent;
   public final List items;
   public final boolean reverseLayout;

   /**
    * Argument order alone decides the branch: this order selects 0, and the other constructor
    * selects 1.
    */
   public LazyItemsBuilder(List items, UnaryFunction itemContent, boolean reverseLayout) {
      super(1);
      this.arity = 0;
      this.items = items;
      this.itemContent = itemContent;
      this.reverseLayout = reverseLayout;
   }

   public LazyItemsBuilder(List items, boolean reverseLayout, UnaryFunction itemContent) {
      super(1);
      this.arity = 1;
      this.items = items;
      this.reverseLayout = reverseLayout;
      this.itemContent = itemContent;
   }

   @Override
   public final Object invoke(Object arg) {
      Object result;
      switch(this.arity) {
         case 0:
            ComposableBuilder builder = (ComposableBuilder)arg;
            List items = this.items;
            UnaryFunction content = this.itemContent;
            // The count comes from items.size() at call time, and both lookups and the content
            // receive the same list reference.
            builder.addItem(items.size(), new ItemKeyLookup(this.items, 2), new ItemKeyLookup(this.items, 3), ComposableLambdaKt.composableLambdaInstance(699646206, true, new LazyItemContent(this.items, content, this.reverseLayout)));
            result = UnitResult.INSTANCE;
            break;
         default:
            ComposableBuilder otherBuilder = (ComposableBuilder)arg;
            List otherItems = this.items;
            boolean reverse = this.reverseLayout;
            UnaryFunction otherContent = this.itemContent;
            otherBuilder.addItem(otherItems.size(), new ItemKeyLookup(this.items, 4), new ItemKeyLookup(this.items, 5), ComposableLambdaKt.composableLambdaInstance(699646206, true, new LazyItemContent(this.items, reverse, otherContent)));
            result = UnitResult.INSTANCE;
      }

      return result;
   }
}
