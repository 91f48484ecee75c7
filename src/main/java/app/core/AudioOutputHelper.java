/*
 * Static hook that takes an audio output provider and a clock and leaves both untouched.
 */
package app.core;

import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.audio.AudioOutputProvider;

public abstract class AudioOutputHelper {
    public static void setClock(AudioOutputProvider audioOutputProvider, Clock clock) {
    }
}
