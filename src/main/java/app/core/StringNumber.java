/*
 * Number backed by its text form, which is parsed again on every conversion. Equality and hash
 * follow the string, so "1" and "1.0" are unequal.
 */
package app.core;

import java.math.BigDecimal;

public final class StringNumber extends Number {
   public final String value;

   public StringNumber(String value) {
      this.value = value;
   }

   @Override
   public final double doubleValue() {
      return Double.parseDouble(this.value);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof StringNumber) {
         return this.value.equals(((StringNumber)other).value);
      } else {
         return false;
      }
   }

   @Override
   public final float floatValue() {
      return Float.parseFloat(this.value);
   }

   @Override
   public final int hashCode() {
      return this.value.hashCode();
   }

   @Override
   public final int intValue() {
      // Tries an int parse, then a long parse truncated to its low 32 bits, then BigDecimal. For
      // example, "3000000000" fails as an int, parses as a long, and casts to -1294967296.
      String value = this.value;
      try {
         return Integer.parseInt(value);
      } catch (NumberFormatException e) {
         long parsedLong;
         try {
            parsedLong = Long.parseLong(value);
         } catch (NumberFormatException e1) {
            return new BigDecimal(value).intValue();
         }
         return (int)parsedLong;
      }
   }

   @Override
   public final long longValue() {
      // Falls back to BigDecimal for decimal text, so "2.5" yields 2; non-numeric text throws
      // NumberFormatException from BigDecimal.
      String value = this.value;
      try {
         return Long.parseLong(value);
      } catch (NumberFormatException e) {
         return new BigDecimal(value).longValue();
      }
   }

   @Override
   public final String toString() {
      return this.value;
   }
}
