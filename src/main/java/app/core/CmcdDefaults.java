/*
 * Static fallbacks for CMCD request settings: every key reports enabled, each integer key gets one
 * fixed value, and custom data is an empty multimap.
 */
package app.core;

import androidx.media3.exoplayer.upstream.CmcdConfiguration;

import com.google.common.collect.ImmutableListMultimap;

public abstract class CmcdDefaults {
   public static boolean isKeyEnabled(CmcdConfiguration.RequestConfig config, String key) {
      return true;
   }

   public static int defaultValue(CmcdConfiguration.RequestConfig config, int key) {
      // Integer.MIN_VALUE + 1, whatever the config or key.
      return -2147483647;
   }

   public static ImmutableListMultimap defaultCustomData(CmcdConfiguration.RequestConfig config) {
      return ImmutableListMultimap.of();
   }
}
