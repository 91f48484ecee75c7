/*
 * Static callback entry points, one per playback analytics event, each with an empty body. Each
 * takes the listener plus the event's time and details. None reads its arguments, keeps state or
 * returns a value, so calling any of them in any order has no effect and needs no setup. The class
 * is abstract with only static members, so these are called through the class name. Null arguments
 * are accepted because nothing is dereferenced.
 */
package app.core;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.drm.KeyRequestInfo;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import java.io.IOException;
import java.util.List;

/**
 * No-op default implementations of the analytics listener callbacks.
 */
public abstract class AnalyticsEvents {
    /**
     * Seek start is signalled with only the event time and no position; the listener argument is
     * not used.
     */
    public static void onSeekStarted(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {
    }

    /**
     * The suppression reason is a plain int and is ignored, so any value, including an unknown
     * code, is accepted.
     */
    public static void onPlaybackSuppressionReasonChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int reason) {
    }

    /**
     * Takes the dropped count and the elapsed milliseconds over which it was counted; both are
     * discarded.
     */
    public static void onDroppedVideoFrames(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int droppedFrames, long elapsedMs) {
    }

    /**
     * Unlike the other hooks, this one receives the Player and the batched Events instead of a
     * single EventTime; neither is queried, so no player state is read.
     */
    public static void onEvents(AnalyticsListener analyticsListener, Player player, AnalyticsListener.Events events) {
    }

    /**
     * onIsLoadingChanged and onLoadingChanged have the same parameters and are equally empty, so
     * routing a loading flag to either gives the same result.
     */
    public static void onIsLoadingChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean isLoading) {
    }

    public static void onSkipSilenceEnabledChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean enabled) {
    }

    /**
     * The started, completed, canceled and error load hooks share the LoadEventInfo and
     * MediaLoadData pair; none inspects or keeps it.
     */
    public static void onLoadStarted(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    public static void onLoadCompleted(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    /**
     * Takes the timestamp when the decoder finished initializing and the time initialization took;
     * both are unused.
     */
    public static void onAudioDecoderInitialized(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    /**
     * The IOException is neither rethrown nor logged, and wasCanceled is not consulted; the call
     * returns normally whatever the error.
     */
    public static void onLoadError(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
    }

    public static void onLoadCanceled(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    /**
     * Load-error hook that carries an int reason in place of the exception and the flag.
     */
    public static void onLoadErrorReason(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int reason) {
    }

    public static void onLoadingChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean isLoading) {
    }

    /**
     * No range check is made on the position, so negative or very large values cause no error.
     */
    public static void onMaxSeekToPreviousPositionChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, long positionMs) {
    }

    /**
     * Accepts any Exception, while onPlayerErrorChanged and onPlayerErrorOccurred take
     * PlaybackException; all three return without acting on the error.
     */
    public static void onPlayerError(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Exception error) {
    }

    /**
     * Neither the transition reason code nor the MediaItem is read, so a null item is fine.
     */
    public static void onMediaItemTransition(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, MediaItem mediaItem, int reason) {
    }

    public static void onMediaMetadataChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, MediaMetadata mediaMetadata) {
    }

    public static void onMetadata(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Metadata metadata) {
    }

    /**
     * Gets the new play-when-ready flag and the int reason for the change; neither changes
     * anything here.
     */
    public static void onPlayWhenReadyChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean playWhenReady, int reason) {
    }

    public static void onPlaybackParametersChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, PlaybackParameters playbackParameters) {
    }

    public static void onRepeatModeChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int repeatMode) {
    }

    public static void onShuffleModeChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int mode) {
    }

    public static void onPlayerErrorChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, PlaybackException error) {
    }

    public static void onPlayerErrorOccurred(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, PlaybackException error) {
    }

    public static void onIsPlayingNotified(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {
    }

    /**
     * The state arrives as a boolean, not an int playback state, alongside an int reason; both are
     * ignored.
     */
    public static void onPlaybackStateChangedWithReason(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean value, int reason) {
    }

    public static void onAudioDecoderReleased(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, String decoderName) {
    }

    /**
     * The offset is in microseconds, unlike most durations here, which are milliseconds by
     * parameter name.
     */
    public static void onVideoFrameProcessingOffset(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, long offsetUs) {
    }

    /**
     * The DecoderCounters are neither read nor kept; the audio and video enable and disable hooks
     * share this shape.
     */
    public static void onAudioDisabled(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
    }

    public static void onCuesCleared(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {
    }

    public static void onVideoDisabled(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
    }

    /**
     * onSurfaceChanged and onVolumeChanged each take only a boolean; a float volume goes through
     * onVolumeLevelChanged instead.
     */
    public static void onSurfaceChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean value) {
    }

    /**
     * The audio and video input-format hooks take the new Format and a DecoderReuseEvaluation; no
     * reuse decision is drawn from them.
     */
    public static void onAudioInputFormatChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
    }

    public static void onVolumeChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean value) {
    }

    public static void onAudioPositionAdvancing(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, long playoutStartSystemTimeMs) {
    }

    /**
     * Width and height are separate ints here. onVideoSizeChanged takes a VideoSize object, and
     * onVideoSizeChangedFull adds rotation and pixel ratio.
     */
    public static void onVideoSizeChangedDimensions(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int width, int height) {
    }

    public static void onAudioSessionIdSet(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int audioSessionId) {
    }

    public static void onDeviceVolumeChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int volume) {
    }

    /**
     * Audio sink errors arrive as a general Exception and, like the other error hooks, end the
     * call without side effects.
     */
    public static void onAudioSinkErrorOccurred(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Exception error) {
    }

    public static void onTrackSelectionParametersChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, TrackSelectionParameters trackSelectionParameters) {
    }

    /**
     * Audio track initialization and release both pass an AudioSink.AudioTrackConfig, which is
     * left untouched.
     */
    public static void onAudioTrackInitialized(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, AudioSink.AudioTrackConfig audioTrackConfig) {
    }

    public static void onTracksChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Tracks tracks) {
    }

    public static void onAudioTrackReleased(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, AudioSink.AudioTrackConfig audioTrackConfig) {
    }

    public static void onUpstreamDiscarded(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {
    }

    /**
     * Takes a frame count and two time values; all three are discarded.
     */
    public static void onDroppedFrames(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int count, long firstTime, long secondTime) {
    }

    public static void onDrmSessionManagerError(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Exception error) {
    }

    public static void onAvailableCommandsChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Player.Commands availableCommands) {
    }

    public static void onVideoDecoderReleased(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, String decoderName, long timeMs) {
    }

    public static void onVideoDecoderInitialized(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, String decoderName, long timeMs) {
    }

    public static void onVideoCodecInitialized(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    /**
     * Takes the buffer size, its length in milliseconds and the milliseconds since the last feed;
     * none is checked.
     */
    public static void onAudioUnderrun(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
    }

    public static void onVideoDecoderNameChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, String decoderName) {
    }

    public static void onCues(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, CueGroup cueGroup) {
    }

    public static void onVideoEnabled(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
    }

    public static void onAudioAttributesChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, AudioAttributes audioAttributes) {
    }

    public static void onVideoDecoderEnabled(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
    }

    /**
     * The cue list is a raw List whose elements are never inspected, so no element type is
     * enforced.
     */
    public static void onCuesList(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, List cues) {
    }

    public static void onDroppedVideoFramesCount(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, long totalProcessingOffsetUs, int frameCount) {
    }

    public static void onDeviceInfoChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, DeviceInfo deviceInfo) {
    }

    public static void onVideoInputFormatChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
    }

    public static void onDeviceVolumeMutedChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int volume, boolean muted) {
    }

    public static void onVideoSizeChangedFull(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }

    public static void onDownstreamFormatChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {
    }

    public static void onVideoSizeChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, VideoSize videoSize) {
    }

    public static void onRenderedFirstFrame(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {
    }

    public static void onVolumeLevelChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, float volume) {
    }

    /**
     * The DRM hooks for key requests, loads, restores, and session acquisition and release carry
     * at most one extra value; none starts or ends a session.
     */
    public static void onDrmKeysRequested(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, KeyRequestInfo keyRequestInfo) {
    }

    public static void onDrmKeysLoaded(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {
    }

    public static void onDrmSessionAcquired(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {
    }

    public static void onDrmKeysRestored(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {
    }

    public static void onDrmSessionReleasedMode(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int state) {
    }

    public static void onDrmSessionError(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Exception error) {
    }

    public static void onPlaylistMetadataChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, MediaMetadata playlistMetadata) {
    }

    /**
     * The old and new PositionInfo are passed with the discontinuity reason; no positions are
     * compared.
     */
    public static void onPositionDiscontinuity(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    }

    public static void onSkipSilenceModeChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int mode) {
    }

    /**
     * Combines a surface width and height with a boolean flag; all three values are dropped.
     */
    public static void onVideoSurfaceChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int width, int height, boolean value) {
    }

    /**
     * The output is typed only as Object, so any render target, or null, is accepted with its
     * render time.
     */
    public static void onRenderedFirstFrameSurface(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Object output, long renderTimeMs) {
    }

    public static void onAudioCodecError(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int value) {
    }

    /**
     * Like every hook above it, this body is empty and returns immediately.
     */
    public static void onSeekForwardIncrementChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, long incrementMs) {
    }
}
