/*
 * Immutable record of one loading step: the step, its title and subtitle, and done and active
 * flags, with equality and hashing over all five fields.
 */
package app.core;

public final class LoadingStepItem {
   public final String subtitle;
   public final ContentType step;
   public final String title;
   public final boolean isActive;
   public final boolean isDone;

   public LoadingStepItem(ContentType step, String title, String subtitle, boolean isDone, boolean isActive) {
      this.step = step;
      this.title = title;
      this.subtitle = subtitle;
      this.isDone = isDone;
      this.isActive = isActive;
   }

   @Override

   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof LoadingStepItem)) {
         return false;
      } else {
         LoadingStepItem that = (LoadingStepItem)obj;
         // The step is compared by reference, while title and subtitle go through Checks.areEqual.
         if (this.step != that.step) {
            return false;
         } else if (!Checks.areEqual(this.title, that.title)) {
            return false;
         } else if (!Checks.areEqual(this.subtitle, that.subtitle)) {
            return false;
         } else if (this.isDone != that.isDone) {
            return false;
         } else {
            return this.isActive == that.isActive;
         }
      }
   }

   @Override

   public final int hashCode() {
      // Calls step.hashCode directly, so a null step makes hashing throw NullPointerException;
      // each flag adds 1231 when true and 1237 when false.
      return (HashCodes.combine(HashCodes.combine(this.step.hashCode() * 31, 31, this.title), 31, this.subtitle) + (this.isDone ? 1231 : 1237)) * 31 + (this.isActive ? 1231 : 1237);
   }

   @Override

   public final String toString() {
      // The text form starts with the label PostLoginStepProgress rather than the class name, so
      // search logs for that label.
      return StringBuilders.appendAndClose(new StringBuilder("PostLoginStepProgress(step=").append(this.step).append(", title=").append(this.title)
              .append(", subtitle=").append(this.subtitle).append(", isDone=").append(this.isDone).append(", isActive="), this.isActive, ')');
   }
}
