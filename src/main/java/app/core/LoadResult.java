/*
 * Result holder carrying an optional Throwable. The static block builds two shared instances with
 * no throwable, unless LoadFlags.skipDefaults is set, in which case both stay null.
 */
package app.core;

public final class LoadResult {
   public static LoadResult unflagged;
   public static LoadResult flagged;
   public final Throwable throwable;

   static {
      if (LoadFlags.skipDefaults) {
         unflagged = null;
         flagged = null;
      } else {
         unflagged = new LoadResult(null, false);
         flagged = new LoadResult(null, true);
      }
   }

   public LoadResult(Throwable throwable, boolean flag) {
      this.throwable = throwable;
   }
}
