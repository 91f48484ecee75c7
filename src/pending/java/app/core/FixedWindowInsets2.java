/*
 * Window insets with four fixed sizes, each converted to whole pixels through the given Density's
 * roundToPx on every query. Left and right ignore the layout direction, so they stay on the
 * physical sides in right-to-left layouts. equals compares the four sizes with
 * DimensionValue.isEqual, hashCode chains their float bits with multiplier 31, and toString prints
 * them as Insets(left=, top=, right=, bottom=).
 */
package app.core;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.ui.unit.Density;

public final class FixedWindowInsets2 implements WindowInsets {
   public final float bottom;
   public final float left;
   public final float right;
   public final float top;

   /**
    * Arguments come in left, top, right, bottom order, unlike the field declarations, which list
    * bottom first.
    */
   public FixedWindowInsets2(float left, float top, float right, float bottom) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof FixedWindowInsets2)) {
         return false;
      } else {
         FixedWindowInsets2 that = (FixedWindowInsets2)other;
         if(DimensionValue.isEqual(this.left, that.left) && DimensionValue.isEqual(this.top, that.top) && DimensionValue.isEqual(this.right, that.right) && DimensionValue.isEqual(this.bottom, that.bottom)) {
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public final int getBottom(Density density) {
      // Rounding happens on each call, so results follow whatever Density is passed in; nothing is
      // cached.
      return density.roundToPx(this.bottom);
   }

   @Override
   public final int getLeft(Density density, LayoutDirection direction) {
      return density.roundToPx(this.left);
   }

   @Override
   public final int getRight(Density density, LayoutDirection direction) {
      return density.roundToPx(this.right);
   }

   @Override
   public final int getTop(Density density) {
      return density.roundToPx(this.top);
   }

   @Override
   public final int hashCode() {
      // Mixing order is left, top, right, with bottom added last; changing it changes every hash
      // but not equality.
      int hash = Float.floatToIntBits(this.left);
      hash = ComposeHelpers.hashFloatMix(this.top, hash * 31, 31);
      return Float.floatToIntBits(this.bottom) + ComposeHelpers.hashFloatMix(this.right, hash, 31);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Insets(left=");
      builder.append(DimensionValue.toDisplayString(this.left));
      builder.append(", top=");
      builder.append(DimensionValue.toDisplayString(this.top));
      builder.append(", right=");
      builder.append(DimensionValue.toDisplayString(this.right));
      builder.append(", bottom=");
      builder.append(DimensionValue.toDisplayString(this.bottom));
      builder.append(')');
      return builder.toString();
   }
}
