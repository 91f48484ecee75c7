/*
 * Matches a single character: kind 0 accepts only that character, and any other kind accepts every
 * other character. Negating swaps between kinds 0 and 1, and toString prints is or isNot to match.
 */
package app.core;

public final class CharPredicate2 extends CharPredicate {
   public final int kind;
   public final char match;

   public CharPredicate2(char match, int kind) {
      super();
      this.kind = kind;
      this.match = match;
   }

   @Override
   public final boolean matches(char c) {
      switch (this.kind) {
         case 0:
            return c == this.match;
         default:
            return c != this.match;
      }
   }

   @Override
   public final CharMatcher negate() {
      switch (this.kind) {
         case 0:
            // A kind above 1 also takes the default branch and negates to kind 0.
            return new CharPredicate2(this.match, 1);
         default:
            return new CharPredicate2(this.match, 0);
      }
   }

   @Override
   public final String toString() {
      switch (this.kind) {
         case 0:
            return "CharMatcher.is('" + CharMatcher.showCharacter(this.match) + "')";
         default:
            return "CharMatcher.isNot('" + CharMatcher.showCharacter(this.match) + "')";
      }
   }
}
