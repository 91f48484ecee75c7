/*
 * Equivalence with two shared instances: kind 0 defers to equals and hashCode, while any other
 * kind hashes by System.identityHashCode and answers false from doEquivalent.
 */
package app.core;

import java.io.Serializable;

public final class HashingEquivalence extends EquivalenceBase implements Serializable {
   public static final HashingEquivalence IDENTITY = new HashingEquivalence(1);
   public static final HashingEquivalence STRUCTURAL = new HashingEquivalence(0);
   public final int kind;

   public HashingEquivalence(int kind) {
      super(0);
      this.kind = kind;
   }

   @Override
   public final boolean doEquivalent(Object first, Object second) {
      switch(this.kind) {
      case 0:
         // Calls equals on the first argument, so it must be non-null here.
         return first.equals(second);
      default:
         return false;
      }
   }

   @Override
   public final int doHash(Object value) {
      switch(this.kind) {
      case 0:
         return value.hashCode();
      default:
         return System.identityHashCode(value);
      }
   }
}
