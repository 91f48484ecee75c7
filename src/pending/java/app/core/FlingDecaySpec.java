/*
 * Models fling deceleration at a given screen density. From the initial velocity it derives the
 * total duration in nanoseconds and the signed total distance, then scales a spline lookup by the
 * elapsed fraction to get the position or velocity at any moment.
 */
package app.core;

import androidx.compose.foundation.layout.WindowInsetsConnection_androidKt;
import androidx.compose.ui.unit.Density;

public final class FlingDecaySpec implements DensityConverter {
   public final float scale;

   public FlingDecaySpec(Density density) {
      float desiredFriction = 0.84F;
      // Earth's gravity in inches per second squared.
      float deceleration = 386.0878F;
      // At density 2 the scale is 2 × 386.0878 × 160 × 0.84, about 103,780.
      this.scale = density.getDensity() * deceleration * 160.0F * desiredFriction;
   }

   @Override
   public final long toLongPx(float velocity) {
      float[] table = FlingSpline.positions;
      // The duration in seconds is exp(ln(|v| × 0.35 / (friction × scale)) / DecelMinusOne), so
      // the sign of the velocity is ignored; multiplying by 1e9 gives nanoseconds.
      double totalTime = Math.exp(Math.log((double) (Math.abs(velocity) * 0.35F) / (WindowInsetsConnection_androidKt.PlatformFlingScrollFriction * this.scale)) / WindowInsetsConnection_androidKt.DecelMinusOne);
      return (long) (totalTime * 1E09);
   }

   @Override
   public final float lerpFloat(float initialValuePx, float initialVelocity) {
      // Resting position: the start plus the whole signed fling distance.
      float flingDistance = this.flingDistance(initialVelocity);
      return flingDistance + initialValuePx;
   }

   public final float flingDistance(float velocity) {
      float[] table = FlingSpline.positions;
      double velocityMagnitude = Math.abs(velocity) * 0.35F;
      double l = Math.log(velocityMagnitude / (double) (WindowInsetsConnection_androidKt.PlatformFlingScrollFriction * this.scale));
      float distance = (float) (Math.exp(WindowInsetsConnection_androidKt.DecelerationRate / WindowInsetsConnection_androidKt.DecelMinusOne * l) * (double) (WindowInsetsConnection_androidKt.PlatformFlingScrollFriction * this.scale));
      // The magnitude comes from the absolute velocity, and signum restores the direction.
      return Math.signum(velocity) * distance;
   }

   @Override
   public final float computeScale(float initialValuePx, float initialVelocity, long playTime) {
      long durationNanos = this.toLongPx(initialVelocity);
      // t is the elapsed share of the fling, so 250 ms into a 500 ms fling gives 0.5; a
      // non-positive duration pins t to 1, as if the fling had finished.
      float t = durationNanos > 0L ? (float) playTime / durationNanos : 1.0F;
      float totalDistance = this.flingDistance(initialVelocity);
      // The upper 32 bits hold the distance coefficient as float bits.
      float progress = Float.intBitsToFloat((int) (FlingSpline.flingResult(t) >> 32));
      return progress * totalDistance + initialValuePx;
   }

   @Override
   public final float toFloatScaled(long playTime, float initialVelocity) {
      long durationNanos = this.toLongPx(initialVelocity);
      float t = durationNanos > 0L ? (float) playTime / durationNanos : 1.0F;
      float totalDistance = this.flingDistance(initialVelocity);
      // The lower 32 bits hold the velocity coefficient as float bits.
      float t2 = Float.intBitsToFloat((int) (FlingSpline.flingResult(t) & 0xFFFFFFFFL));
      // Dividing by the nanosecond duration and multiplying by 1e9 turns the spline's velocity
      // coefficient into distance per second.
      return t2 * totalDistance / durationNanos * 1.0E9F;
   }
}
