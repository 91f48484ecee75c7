package app.core;

import androidx.media3.exoplayer.Renderer;

// Default bodies of optional Renderer callbacks.
public abstract class RendererUtils {
    /**
     * Does nothing by default, so the speed change is ignored.
     */
    public static void setPlaybackSpeed(Renderer self, float currentSpeed, float targetSpeed) {

    }

    /**
     * The value is in microseconds: 1,000,000 (one second) in that state and 10,000 otherwise.
     */
    public static long getRenderDelayUs(Renderer self, long positionUs, long elapsedRealtimeUs) {
        // An enabled but not started renderer that is ready or ended is polled less often
        return (self.getState() == Renderer.STATE_ENABLED && (self.isReady() || self.isEnded())) ? 1_000_000L : 10000L;
    }

    public static boolean shouldRenderAt(Renderer self, long timeUs) {
        // By default this never asks to render at a given time.
        return false;
    }

    public static void resetRenderer(Renderer self) {

    }

    public static void releaseRenderer(Renderer self) {

    }

}
