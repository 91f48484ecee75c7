/*
 * A runnable that passes a decoder name, timestamp and duration to a static method of either the
 * audio or the video renderer event dispatcher. The constructor only stores these values, and run
 * picks the target by variant: 0 goes to the audio dispatcher, and any other value to the video
 * one.
 */
package app.core;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class RendererEventTask implements Runnable {
    public final int variant;
    /**
     * Typed as Object so one class serves both kinds of dispatcher, and its real type must match
     * variant, or the cast in run throws ClassCastException.
     */
    public final Object dispatcher;
    public final String decoderName;
    public final long initializationDurationMs;
    public final long initializedTimestampMs;

    public RendererEventTask(Object dispatcher, String decoderName, long initializedTimestampMs, long initializationDurationMs, int variant) {
        this.variant = variant;
        this.dispatcher = dispatcher;
        this.decoderName = decoderName;
        this.initializedTimestampMs = initializedTimestampMs;
        this.initializationDurationMs = initializationDurationMs;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                AudioRendererEventListener.EventDispatcher.i((AudioRendererEventListener.EventDispatcher) this.dispatcher, this.decoderName, this.initializedTimestampMs, this.initializationDurationMs);
                break;
            // Every variant other than 0, not just 1, takes the video path.
            default:
                VideoRendererEventListener.EventDispatcher.o((VideoRendererEventListener.EventDispatcher) this.dispatcher, this.decoderName, this.initializedTimestampMs, this.initializationDurationMs);
                break;
        }
    }
}
