/*
 * Collects static methods mirroring each AudioSink.Listener callback; every one takes the listener
 * plus that callback's arguments and returns at once without calling or changing anything.
 */
package app.core;

import androidx.media3.exoplayer.audio.AudioSink;

/**
 * Being abstract with only static members, the class is reached through its methods and is not
 * instantiated directly.
 */
public abstract class AudioSinkListenerDispatcher {
    public static void onAudioCapabilitiesChanged(AudioSink.Listener listener) {
    }

    public static void onAudioSessionIdChanged(AudioSink.Listener listener, int i) {
    }

    public static void onAudioSinkError(AudioSink.Listener listener, Exception exc) {
    }

    public static void onAudioTrackInitialized(AudioSink.Listener listener, AudioSink.AudioTrackConfig audioTrackConfig) {
    }

    public static void onAudioTrackReleased(AudioSink.Listener listener, AudioSink.AudioTrackConfig audioTrackConfig) {
    }

    public static void onOffloadBufferEmptying(AudioSink.Listener listener) {
    }

    public static void onOffloadBufferFull(AudioSink.Listener listener) {
    }

    public static void onPositionAdvancing(AudioSink.Listener listener, long positionUs) {
    }

    public static void onSkipSilenceChanged(AudioSink.Listener listener) {
    }
}
