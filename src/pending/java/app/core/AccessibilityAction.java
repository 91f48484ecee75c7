/*
 * Value pair of a label and an AccessibilityActionHandler with field-by-field equality. equals
 * compares both fields through Checks.areEqual, hashCode combines them with factor 31 and counts
 * null as 0, and toString prints both.
 */
package app.core;

public final class AccessibilityAction {
   public final String label;
   public final AccessibilityActionHandler action;

   public AccessibilityAction(String label, AccessibilityActionHandler action) {
      this.label = label;
      this.action = action;
   }

   @Override
   public final String toString() {
      return "AccessibilityAction(label=" + this.label + ", action=" + this.action + ")";
   }

   @Override
   public final int hashCode() {
      // Example: a null label and an action hashing to 7 give 0 * 31 + 7 = 7; equal objects hash
      // alike because both methods use the same two fields.
      int var1 = this.label == null ? 0 : this.label.hashCode();
      return var1 * 31 + (this.action == null ? 0 : this.action.hashCode());
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AccessibilityAction)) {
         return false;
      } else {
         AccessibilityAction that = (AccessibilityAction)other;
         if (!Checks.areEqual(this.label, that.label)) {
            return false;
         } else {
            return Checks.areEqual(this.action, that.action);
         }
      }
   }
}
