/*
 * Builds Media3 position suppliers. One extrapolates from a start position by elapsed real time
 * scaled by playback speed, and the other wraps the position in a PlayerPositionSupplier.
 */
package app.core;

import android.os.SystemClock;

import androidx.media3.common.SimpleBasePlayer;

public abstract class PlayerPositions {
   static {
      SimpleBasePlayer.PositionSupplier zero = SimpleBasePlayer.PositionSupplier.ZERO;
   }

   public static SimpleBasePlayer.PositionSupplier extrapolatingSupplier(long positionMs, float speed) {
      long elapsedRealtime = SystemClock.elapsedRealtime();
      // Starting at 10,000 ms with speed 1.5, after 2,000 ms of real time it reports 13,000 ms.
      return () -> positionMs + (long) ((SystemClock.elapsedRealtime() - elapsedRealtime) * speed);
   }

   public static SimpleBasePlayer.PositionSupplier constantSupplier(long positionMs) {
      return new PlayerPositionSupplier(positionMs);
   }

   public static long passThrough(long value) {
      return value;
   }
}
