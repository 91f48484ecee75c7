/*
 * Adapts a Function1 to Java's DoubleUnaryOperator: each input double is boxed, passed to the
 * function, and the result is unboxed from a Number. Every variant behaves the same, so andThen
 * and compose just use the interface defaults.
 */
package app.core;


import java.util.function.DoubleUnaryOperator;

public final class DoubleTransform2 implements DoubleUnaryOperator {
   public final int variant;
   public final Function1 transform;

   public DoubleTransform2(Function1 transform, int variant) {
      this.variant = variant;
      this.transform = transform;
   }

   public DoubleUnaryOperator andThen(DoubleUnaryOperator after) {
      switch (this.variant) {
         case 0:
         default:
            return DoubleUnaryOperator.super.andThen(after);
      }
   }

   @Override
   public final double applyAsDouble(double d) {
      switch (this.variant) {
         case 0:
            // A result that is not a Number throws ClassCastException.
            return ((Number) this.transform.invoke(d)).doubleValue();
         default:
            return ((Number) this.transform.invoke(d)).doubleValue();
      }
   }

   public DoubleUnaryOperator compose(DoubleUnaryOperator before) {
      switch (this.variant) {
         case 0:
         default:
            return DoubleUnaryOperator.super.compose(before);
      }
   }
}
