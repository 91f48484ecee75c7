/*
 * Holds one animation spec and one integer setting, both built by the static block when the class
 * first loads.
 */
package app.core;

import androidx.compose.animation.core.SpringSpec;

/**
 * Shared defaults, built once when the class loads.
 */
public final class Defaults4 {
   public static final Defaults4 INSTANCE = new Defaults4();
   public static final SpringSpec ANIMATION_SPEC;
   public static final IntSetting DEFAULT_SETTING;

   static {
      ANIMATION_SPEC = SeriesLoader.defaultSpec(7, null);
      DEFAULT_SETTING = new IntSetting(1);
   }
}
