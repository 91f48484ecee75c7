/*
 * Value object holding a reason message. Equality compares only the message, and both hashCode and
 * toString describe the reason as always fatal.
 */
package app.core;

public final class BlockReason {
   public final String message;

   public BlockReason(String message) {
      this.message = message;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = false;
      if (this == other) {
         return true;
      } else {
         if (other instanceof BlockReason) {
            BlockReason reason = (BlockReason)other;
            if (ObjectsUtil.equal(this.message, reason.message)) {
               result = true;
            }
         }

         return result;
      }
   }

   @Override
   public final int hashCode() {
      // The 1231 added is what Boolean.hashCode gives for true, which matches the fixed
      // fatal=true; e.g. a message hash of 10 gives 1541.
      return this.message.hashCode() * 31 + 1231;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("PanelSecurityIssue(message=");
      return ComposeHelpers2.appendParts(builder, this.message, ", fatal=true)");
   }
}
