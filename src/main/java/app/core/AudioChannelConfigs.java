/*
 * Maps an audio channel count to an AudioTrack channel configuration through media3's Util; the
 * AudioTrackProvider argument is accepted but never read.
 */
package app.core;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.DefaultAudioSink;

public abstract class AudioChannelConfigs {
    public static int toChannelConfig(DefaultAudioSink.AudioTrackProvider audioTrackProvider, int i) {
        return Util.getAudioTrackChannelConfig(i);
    }
}
