/*
 * Treats an owner scope as valid only while the owner, cast to a DelegatingNode, still has its
 * node attached.
 */
package app.core;

import androidx.compose.ui.node.DelegatingNode;

public final class OwnerScopeValidator implements OwnerScope {
   public final Refreshable owner;

   public OwnerScopeValidator(Refreshable owner) {
      this.owner = owner;
   }

   @Override
   public final boolean isValidOwnerScope() {
      return ((DelegatingNode) this.owner).getNode().isAttached();
   }
}
