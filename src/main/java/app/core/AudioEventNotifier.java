/*
 * Static hooks for media3 audio renderer events, one for each event kind, such as decoder setup,
 * format changes, track setup and release, underruns and errors. Each hook takes an
 * AudioRendererEventListener plus that event's data. Every body is empty, so a call returns at
 * once without reading or changing the listener or its arguments.
 */
package app.core;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.CodecParameters;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;

/**
 * The class is abstract and has no fields, so the hooks share no state and need no call order.
 * Callers use them statically without creating an instance, and a call gives the same result
 * whether or not the listener or the data is null.
 */
public abstract class AudioEventNotifier {
    public static void onAudioDecoderReleased(AudioRendererEventListener audioRendererEventListener, String str) {
    }

    public static void onAudioCodecParametersChanged(AudioRendererEventListener audioRendererEventListener, CodecParameters codecParameters) {
    }

    public static void onAudioEnabled(AudioRendererEventListener audioRendererEventListener, DecoderCounters decoderCounters) {
    }

    public static void onAudioDisabled(AudioRendererEventListener audioRendererEventListener, DecoderCounters decoderCounters) {
    }

    public static void onAudioInputFormatChanged(AudioRendererEventListener audioRendererEventListener, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
    }

    public static void onAudioPositionAdvancing(AudioRendererEventListener audioRendererEventListener, long j) {
    }

    public static void onAudioSessionIdChanged(AudioRendererEventListener audioRendererEventListener, int i) {
    }

    public static void onAudioCodecError(AudioRendererEventListener audioRendererEventListener, Exception exc) {
    }

    public static void onAudioTrackInitialized(AudioRendererEventListener audioRendererEventListener, AudioSink.AudioTrackConfig audioTrackConfig) {
    }

    public static void onAudioTrackReleased(AudioRendererEventListener audioRendererEventListener, AudioSink.AudioTrackConfig audioTrackConfig) {
    }

    public static void onAudioUnderrun(AudioRendererEventListener audioRendererEventListener, int i, long j, long j2) {
    }

    public static void onSkipSilenceEnabledChanged(AudioRendererEventListener audioRendererEventListener, boolean z) {
    }

    public static void onAudioDecoderInitialized(AudioRendererEventListener audioRendererEventListener, String str, long j, long j2) {
    }

    public static void onAudioSinkError(AudioRendererEventListener audioRendererEventListener, Exception exc) {
    }
}
