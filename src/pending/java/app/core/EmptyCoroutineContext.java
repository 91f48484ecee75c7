/*
 * Empty coroutine context shared through INSTANCE. It holds no elements, so lookups give null,
 * removing a key returns the context itself, and folding returns the initial value untouched.
 */
package app.core;

import java.io.Serializable;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
   public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

   @Override
   public final Object fold(Object initial, Function2 operation) {
      return initial;
   }

   @Override
   public final CoroutineElement get(MarkerInterface2 key) {
      return null;
   }

   @Override
   public final int hashCode() {
      return 0;
   }

   @Override
   public final CoroutineContext minusKey(MarkerInterface2 key) {
      return this;
   }

   /**
    * Adding any context yields that context itself, so INSTANCE.plus(c) is c.
    */
   @Override
   public final CoroutineContext plus(CoroutineContext context) {
      return context;
   }

   @Override
   public final String toString() {
      return "EmptyCoroutineContext";
   }
}
