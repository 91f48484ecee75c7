/*
 * Immutable value holding a start and end position plus a right-to-left flag, with equality,
 * hashing and text form over all three fields; two runs are equal only when start, end and
 * direction all match.
 */
package app.core;

public final class BidiRun {
   public final int end;
   public final boolean isRtl;
   public final int start;

   public BidiRun(int start, int end, boolean isRtl) {
      this.start = start;
      this.end = end;
      this.isRtl = isRtl;
   }

   @Override

   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof BidiRun)) {
         return false;
      } else {
         BidiRun that = (BidiRun)obj;
         if (this.start != that.start) {
            return false;
         } else if (this.end != that.end) {
            return false;
         } else {
            return this.isRtl == that.isRtl;
         }
      }
   }

   @Override

   public final int hashCode() {
      // Example: start 2, end 5, right-to-left gives (2*31+5)*31+1231 = 3308; the flag adds 1231
      // when true and 1237 when false.
      return (this.start * 31 + this.end) * 31 + (this.isRtl ? 1231 : 1237);
   }

   @Override

   public final String toString() {
      return StringBuilders.appendAndClose(new StringBuilder("BidiRun(start=").append(this.start).append(", end=").append(this.end).append(", isRtl="), this.isRtl, ')');
   }
}
