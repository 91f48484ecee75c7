/*
 * Holds three shared easing curves, created once when the class is initialized.
 */
package app.core;

import androidx.compose.animation.core.CubicBezierEasing;

public abstract class Easings2 {
   public static final CubicBezierEasing SOFT_EASING;
   public static final CubicBezierEasing STRONG_EASING;
   public static final LinearEasing LINEAR_EASING;

   static {
      SOFT_EASING = new CubicBezierEasing(0.4F, 0.0F, 0.2F, 1.0F);
      if (Float.isNaN(0.0F) || Float.isNaN(0.0F) || Float.isNaN(0.2F) || Float.isNaN(1.0F)) {
         throw new IllegalArgumentException("Parameters to CubicBezierEasing cannot be NaN. Actual parameters are: 0.0, 0.0, 0.2, 1.0."
                 .toString());
      }
      // Shares SOFT_EASING's first control point but moves the second one to (1, 1).
      STRONG_EASING = new CubicBezierEasing(0.4F, 0.0F, 1.0F, 1.0F);
      LINEAR_EASING = new LinearEasing();
   }
}
