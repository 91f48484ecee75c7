/*
 * Immutable holder for one int, with no behavior of its own.
 */
package app.core;

public final class IntWrapper2 {
   public final int value;

   public IntWrapper2(int value) {
      this.value = value;
   }
}
