/*
 * Immutable numerator/denominator pair, printed as "n/d" without reducing, so 2/4 stays "2/4".
 */
package app.core;

public final class Ratio {
   public final long numerator;
   public final long denominator;

   public Ratio(long numerator, long denominator) {
      // A zero denominator turns the whole value into 0/1, e.g. Ratio(5, 0) prints "0/1".
      if (denominator == 0L) {
         numerator = 0L;
         denominator = 1L;
      }

      this.numerator = numerator;
      this.denominator = denominator;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.numerator);
      builder.append('/');
      builder.append(this.denominator);
      return builder.toString();
   }
}
