/*
 * Wraps a Function1 as a StateProvider, returning it from getState and basing the hash code on it.
 */
package app.core;

import kotlin.Function;

public final class FunctionHolder implements StateProvider {
   public final Function1 function;

   public FunctionHolder(Function1 function) {
      this.function = function;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof FunctionHolder) {
         // Reads the other holder's function through the StateProvider view, so two holders are
         // equal exactly when their wrapped functions are.
         Function otherFunction = ((StateProvider) other).getState();
         return Checks.areEqual(this.function, otherFunction);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.function.hashCode();
   }

   @Override
   public final Function getState() {
      return function;
   }
}
