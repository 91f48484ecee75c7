/*
 * Image-request result for a failure, holding an optional drawable, the request and the throwable;
 * equality and hashing cover all three fields.
 */
package app.core;

import android.graphics.drawable.Drawable;

public final class ErrorResult extends ImageResultBase {
   public final Drawable drawable;
   public final Stepper request;
   public final Throwable throwable;

   public ErrorResult(Drawable drawable, Stepper request, Throwable throwable) {
      this.drawable = drawable;
      this.request = request;
      this.throwable = throwable;
   }

   @Override
   public final Drawable getDrawable() {
      return this.drawable;
   }

   @Override
   public final Stepper getRequest() {
      return this.request;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = false;
      if (this == other) {
         return true;
      } else {
         // Fields are compared in the order drawable, request, throwable, and the first mismatch
         // leaves the result false.
         if (other instanceof ErrorResult) {
            ErrorResult error = (ErrorResult)other;
            if (ObjectsUtil.equal(this.drawable, error.drawable)) {
               if (ObjectsUtil.equal(this.request, error.request)) {
                  if (ObjectsUtil.equal(this.throwable, error.throwable)) {
                     result = true;
                  }
               }
            }
         }

         return result;
      }
   }

   @Override
   public final int hashCode() {
      // Only drawable may be null here and hashes as 0; request and throwable are dereferenced
      // directly.
      Drawable drawable = this.drawable;
      int drawableHash;
      if (drawable != null) {
         drawableHash = drawable.hashCode();
      } else {
         drawableHash = 0;
      }

      int requestHash = this.request.hashCode();
      // Combines as (drawable*31 + request)*31 + throwable, e.g. hashes 1, 2 and 3 give 1026.
      return this.throwable.hashCode() + (requestHash + drawableHash * 31) * 31;
   }
}
