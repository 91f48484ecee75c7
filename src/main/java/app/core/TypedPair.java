/*
 * Immutable pair used as a TransitionRules entry: first is returned as the current value and
 * second as the default. Equality accepts any TransitionRules whose getCurrent and getDefault
 * match through Checks.areEqual.
 */
package app.core;

public final class TypedPair implements TransitionRules {
   public final Object first;
   public final Object second;

   public TypedPair(Object first, Object second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object getCurrent() {
      return this.first;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof TransitionRules) {
         TransitionRules rules = (TransitionRules)other;
         if (Checks.areEqual(this.first, rules.getCurrent()) && Checks.areEqual(this.second, rules.getDefault())) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      Object firstValue = this.first;
      int zero = 0;
      int hash;
      if (firstValue == null) {
         hash = 0;
      } else {
         hash = firstValue.hashCode();
      }

      // The hash is 31 times the first value's hash plus the second value's hash, with null
      // counting as 0; for example, hashes 2 and 5 give 67.
      int result = hash * 31;
      Object secondValue = this.second;
      hash = zero;
      if (secondValue != null) {
         hash = secondValue.hashCode();
      }

      return result + hash;
   }

   @Override
   public final Object getDefault() {
      return this.second;
   }

   @Override
   public final boolean canTransition(Enum fromState, Enum toState) {
      // True only when fromState equals first and toState equals second; equals is called on the
      // arguments, so a null fromState throws.
      if (fromState.equals(this.getCurrent()) && toState.equals(this.getDefault())) {
         return true;
      } else {
         return false;
      }
   }
}
