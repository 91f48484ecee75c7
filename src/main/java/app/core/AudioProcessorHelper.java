/*
 * Static helpers taking an AudioProcessor as _this: one flushes through the plain flush(), one
 * returns the input duration unchanged, and one always throws IllegalStateException.
 */
package app.core;

import androidx.media3.common.audio.AudioProcessor;

public abstract class AudioProcessorHelper {
    public static void flushWithMetadata(AudioProcessor _this, AudioProcessor.StreamMetadata metadata) {
        _this.flush();
    }

    public static long passThrough(AudioProcessor _this, long inputDurationUs) {
        return inputDurationUs;
    }

    public static void requireFlushOverride(AudioProcessor _this) {
        throw new IllegalStateException("AudioProcessor must implement at least one #flush() overload.");
    }
}
