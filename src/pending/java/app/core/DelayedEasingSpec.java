/*
 * Interpolation spec that waits delayFrames milliseconds, then moves from start to end over
 * frameCount milliseconds through the easing curve. Times arrive in nanoseconds and are truncated
 * to whole milliseconds before clamping; measureHeight gives the value, measureWidth the velocity,
 * and packSize the total length.
 */
package app.core;

public final class DelayedEasingSpec implements FloatInterpolator {
   public final int frameCount;
   public final int delayFrames;
   public final FloatTransform easing;

   public DelayedEasingSpec(int frameCount, int delayFrames, FloatTransform easing) {
      this.frameCount = frameCount;
      this.delayFrames = delayFrames;
      this.easing = easing;
   }

   @Override
   public final float interpolate(float start, float end, float velocity) {
      // Returns the velocity at the full duration reported by packSize.
      return this.measureWidth(this.packSize(start, end, velocity), start, end, velocity);
   }

   @Override
   public final float measureWidth(long timeNanos, float start, float end, float velocity) {
      long frame = StringResources.coerceInLong(timeNanos / 1000000L - (long)this.delayFrames, 0L, (long)this.frameCount);
      if(frame < 0L) {
         return 0.0F;
      } else if(frame == 0L) {
         return velocity;
      } else {
         // Takes the values one millisecond apart and scales their difference by 1000 to get
         // change per second; at frame 0 the incoming velocity is returned instead.
         float previous = this.measureHeight((frame - 1L) * 1000000L, start, end, velocity);
         float current = this.measureHeight(frame * 1000000L, start, end, velocity);
         return (current - previous) * 1000.0F;
      }
   }

   @Override
   public final float measureHeight(long timeNanos, float start, float end, float velocity) {
      long frame = StringResources.coerceInLong(timeNanos / 1000000L - (long)this.delayFrames, 0L, (long)this.frameCount);
      // With frameCount 300, delayFrames 100 and 250 ms, frame is 150 and the fraction 0.5 before
      // easing; a frameCount of 0 jumps straight to 1, avoiding division by zero.
      float fraction = StringResources.coerceInFloat(this.frameCount == 0 ? 1.0F : (float)frame / (float)this.frameCount, 0.0F, 1.0F);
      fraction = this.easing.apply(fraction);
      StateFactory factory = StateFactories.DEFAULT;
      return end * fraction + (1.0F - fraction) * start;
   }

   @Override
   public final long packSize(float start, float end, float velocity) {
      return (long)(this.frameCount + this.delayFrames) * 1000000L;
   }

   @Override
   public final AnimatableState createState(StateFactory factory) {
      return new EmojiDispatcher(this);
   }
}
