/*
 * Placement scope that reads width and layout direction from its owner. Mode 0 treats the owner as
 * a LayoutPlaceable. Any other mode treats it as an AndroidComposeView and takes the width from
 * its root's measure pass delegate.
 */
package app.core;

import androidx.compose.ui.platform.AndroidComposeView;

public final class ViewMeasurementAdapter extends PlacementScope {
   public final int mode;
   public final Object owner;

   public ViewMeasurementAdapter(Object owner, int mode) {
      super();
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final int getMaxWidth() {
      switch(this.mode) {
      case 0:
         return ((LayoutPlaceable)this.owner).getMeasuredWidth();
      default:
         return ((AndroidComposeView)this.owner).getRoot().layoutDelegate.measurePassDelegate.kind;
      }
   }

   @Override
   public final LayoutDirection getLayoutDirection() {
      switch(this.mode) {
      case 0:
         return ((LayoutPlaceable)this.owner).getLayoutDirection();
      default:
         return ((AndroidComposeView)this.owner).getLayoutDirection_2();
      }
   }
}
