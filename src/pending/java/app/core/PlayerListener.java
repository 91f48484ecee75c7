/*
 * Turns media3 player events for one title into PlayerViewModel updates. Playing, buffering, ready
 * and ended states replace the model's PlayerUiState with a copy whose bit mask picks which
 * arguments take effect; ready also restores a saved position once, and stop and end notify the
 * model and launch follow-up coroutines. Errors pass through ordered steps: a codec message for
 * retryable non-live errors, a one-time fallback URL switch, an HLS replay or a mapped message, a
 * one-time retry, then a launched coroutine. Each recovery flag is set before its step runs, so a
 * repeat error moves past it.
 */
package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.net.Uri;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException;

import com.cbplayer.wrplay.R;
import com.torbevio.cbplayer.feature.player.PlayerViewModel;

import java.util.Objects;

import java.util.List;

/**
 * Receives ExoPlayer callbacks for one title and turns them into UI state changes and recovery
 * steps on the view model; callbacks it does not handle go to the Player.Listener defaults.
 */
public final class PlayerListener implements Player.Listener {
    /**
     * All state lives in this model and is reached through its static accessors; the listener
     * keeps none of its own.
     */
    public final PlayerViewModel viewModel;
    /**
     * The title being played; its media type decides the live check in onPlayerError, and it is
     * passed on to the URL switch, retry and error coroutine steps.
     */
    public final TmdbItem dashboardItem;

    public PlayerListener(PlayerViewModel playerViewModel, TmdbItem tmdbItem) {
        this.viewModel = playerViewModel;
        this.dashboardItem = tmdbItem;
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        Player.Listener.super.onAudioAttributesChanged(audioAttributes);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onAudioSessionIdChanged(int i) {
        Player.Listener.super.onAudioSessionIdChanged(i);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onAvailableCommandsChanged(Player.Commands commands) {
        Player.Listener.super.onAvailableCommandsChanged(commands);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onCues(CueGroup cueGroup) {
        Player.Listener.super.onCues(cueGroup);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        Player.Listener.super.onDeviceInfoChanged(deviceInfo);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onDeviceVolumeChanged(int i, boolean z) {
        Player.Listener.super.onDeviceVolumeChanged(i, z);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onEvents(Player player, Player.Events events) {
        Player.Listener.super.onEvents(player, events);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onIsLoadingChanged(boolean z) {
        PlayerViewModel viewModel = this.viewModel;
        // Each position read falls back to 0 when the model has no current player.
        ExoPlayer player = PlayerViewModel.getCurrentPlayer(viewModel);
        long bufferedPosition = player != null ? player.getBufferedPosition() : 0L;
        ExoPlayer player1 = PlayerViewModel.getCurrentPlayer(viewModel);
        // Seconds buffered ahead of the playhead; computed but not used.
        long bufferedAheadSeconds = (bufferedPosition - (player1 != null ? player1.getCurrentPosition() : 0L)) / 1000;
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onIsPlayingChanged(boolean z) {
        PlayerViewModel viewModel = this.viewModel;
        MutableStateFlow uiState = PlayerViewModel.getUiState(viewModel);
        // Mask 131063 has only bit 3 clear, so the copy applies just the fourth argument, z, and
        // keeps every other field of the current state.
        PlayerUiState newState = PlayerUiState.copy$default(
                (PlayerUiState) ((MutableStateFlow) PlayerViewModel.getUiState(viewModel)).getValue(), null, false, false,
                z, null, null, null, null, null, null, false, false, null, null, false, 131063);
        ((MutableStateFlow) uiState).setValue(newState);
        // A start calls onPlaybackStarted and returns; a stop reports to onPlaybackStopped with
        // false and then launches a PlayerStateCoroutine built with 8 on the view model scope.
        if (z) {
            PlayerViewModel.onPlaybackStarted(viewModel);
            return;
        }
        PlayerViewModel.onPlaybackStopped(viewModel, false);
        CoroutineLauncher.launch(ComposeViewHelper.getViewModelScope(viewModel), null,
                new PlayerStateCoroutine(viewModel, null, 8), 3);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onLoadingChanged(boolean z) {
        Player.Listener.super.onLoadingChanged(z);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onMaxSeekToPreviousPositionChanged(long j) {
        Player.Listener.super.onMaxSeekToPreviousPositionChanged(j);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onMediaItemTransition(MediaItem mediaItem, int i) {
        MediaItem.LocalConfiguration localConfiguration;
        Uri uri;
        if (mediaItem != null && (localConfiguration = mediaItem.localConfiguration) != null) {
            uri = localConfiguration.uri;
        } else {
            uri = null;
        }
        Objects.toString(uri);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onMetadata(Metadata metadata) {
        Player.Listener.super.onMetadata(metadata);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPlayWhenReadyChanged(boolean z, int i) {
        Player.Listener.super.onPlayWhenReadyChanged(z, i);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPlaybackStateChanged(int i) {
        PlayerViewModel viewModel = this.viewModel;
        ExoPlayer player = PlayerViewModel.getCurrentPlayer(viewModel);
        long bufferedPosition;
        if (player != null) {
            bufferedPosition = player.getBufferedPosition();
        } else {
            bufferedPosition = 0L;
        }
        ExoPlayer player1 = PlayerViewModel.getCurrentPlayer(viewModel);
        long currentPosition;
        if (player1 != null) {
            currentPosition = player1.getCurrentPosition();
        } else {
            currentPosition = 0L;
        }
        long j3 = 1000;
        long bufferedAheadSeconds = (bufferedPosition - currentPosition) / j3;
        ExoPlayer player2 = PlayerViewModel.getCurrentPlayer(viewModel);
        if (player2 != null) {
            player2.isPlaying();
        }
        ExoPlayer player3 = PlayerViewModel.getCurrentPlayer(viewModel);
        if (player3 != null) {
            player3.getDuration();
        }
        ExoPlayer player4 = PlayerViewModel.getCurrentPlayer(viewModel);
        if (player4 != null) {
            player4.getCurrentPosition();
        }
        long currentSeconds = currentPosition / j3;
        long bufferedSeconds = bufferedPosition / j3;
        // State 2 is Player.STATE_BUFFERING. Mask 131065 clears bits 1 and 2, so only the second
        // and third arguments apply: buffering after playback has started sets the third and
        // clears the second, while buffering before the first start sets the second and clears the
        // third.
        if (i == 2) {
            if (((PlayerUiState) ((MutableStateFlow) PlayerViewModel.getUiState(viewModel)).getValue()).hasStartedPlayback) {
                MutableStateFlow uiState = PlayerViewModel.getUiState(viewModel);
                PlayerUiState newState = PlayerUiState.copy$default(
                        (PlayerUiState) ((MutableStateFlow) PlayerViewModel.getUiState(viewModel)).getValue(), null, false,
                        true, false, null, null, null, null, null, null, false, false, null, null, false, 131065);
                ((MutableStateFlow) uiState).setValue(newState);
                return;
            }
            MutableStateFlow uiState = PlayerViewModel.getUiState(viewModel);
            PlayerUiState newState = PlayerUiState.copy$default(
                    (PlayerUiState) ((MutableStateFlow) PlayerViewModel.getUiState(viewModel)).getValue(), null, true,
                    false, false, null, null, null, null, null, null, false, false, null, null, false, 131065);
            ((MutableStateFlow) uiState).setValue(newState);
            return;
        }
        if (i == 3) {
            // State 3 is Player.STATE_READY. The saved position is restored only on the first
            // ready event: an exception from seekTo is caught and dropped, and the restored flag
            // is set either way, so later ready events skip this while the flag stays set.
            if (!PlayerViewModel.isPositionRestored(viewModel)) {
                long restoredPosition = PlayerViewModel.getRestoredPosition(viewModel);
                // A saved position of 0 or less means playback starts from where the player
                // already is.
                if (restoredPosition > 0L) {
                    try {
                        ExoPlayer player5 = PlayerViewModel.getCurrentPlayer(viewModel);
                        if (player5 != null) {
                            player5.seekTo(restoredPosition);
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
                PlayerViewModel.setPositionRestored(viewModel, true);
            }
            PlayerViewModel.markPlaybackReady(viewModel);
            MutableStateFlow uiState = PlayerViewModel.getUiState(viewModel);
            // Mask 122849 clears bits 1 to 4 and 13, so arguments two to five and fourteen apply:
            // the fourth, the slot onIsPlayingChanged writes, becomes true, the second and third
            // become false, and the fifth, where onPlayerError puts its message, and the
            // fourteenth become null.
            PlayerUiState newState = PlayerUiState.copy$default(
                    (PlayerUiState) ((MutableStateFlow) PlayerViewModel.getUiState(viewModel)).getValue(), null, false,
                    false, true, null, null, null, null, null, null, false, true, null, null, false, 122849);
            ((MutableStateFlow) uiState).setValue(newState);
            return;
        }
        // Only states 2, 3 and 4 are handled; Player.STATE_IDLE (1) and any other value change
        // nothing.
        if (i != 4) {
            return;
        }
        // State 4 is Player.STATE_ENDED: the stop is reported with true, the end is logged, a
        // PlayerStateCoroutine built with 9 is launched, and mask 131059 then applies only the
        // third and fourth arguments, clearing both flags.
        PlayerViewModel.onPlaybackStopped(viewModel, true);
        PlayerViewModel.logPlaybackEnded(viewModel);
        CoroutineLauncher.launch(ComposeViewHelper.getViewModelScope(viewModel), null,
                new PlayerStateCoroutine(viewModel, null, 9), 3);
        MutableStateFlow uiState = PlayerViewModel.getUiState(viewModel);
        PlayerUiState newState = PlayerUiState.copy$default(
                (PlayerUiState) ((MutableStateFlow) PlayerViewModel.getUiState(viewModel)).getValue(), null, false, false,
                false, null, null, null, null, null, null, false, false, null, null, false, 131059);
        ((MutableStateFlow) uiState).setValue(newState);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPlaybackSuppressionReasonChanged(int i) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(i);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPlayerError(PlaybackException playbackException) {
        playbackException.getMessage();
        Objects.toString(playbackException.getCause());
        TmdbItem tmdbItem = this.dashboardItem;
        // A title whose media type value matches "live" always skips the retryable-error branch
        // below.
        boolean isLive = StringComparison.isSame(tmdbItem.getMediaTypeValue(), "live");
        PlayerViewModel viewModel = this.viewModel;
        // Ends handling for retryable errors on non-live titles; no retry starts. Mask 128225
        // clears bits 1 to 4, 8, 9 and 11, so arguments two to five, nine, ten and twelve apply:
        // flags cleared, the codec-unsupported text in the fifth slot, the error description in
        // the tenth; the seventh and eighth arguments are not applied.
        if (!isLive && PlayerViewModel.isRetryableError(viewModel, playbackException)) {
            String decodedStaticMaster = PlayerViewModel.getDecodedStaticMaster(viewModel);
            String strDescribeError = PlayerViewModel.describeError(viewModel, playbackException);
            MutableStateFlow uiState = PlayerViewModel.getUiState(viewModel);
            PlayerUiState newState = PlayerUiState.copy$default(
                    (PlayerUiState) ((MutableStateFlow) PlayerViewModel.getUiState(viewModel)).getValue(), null, false,
                    false, false, PlayerViewModel.getContext(viewModel).getString(R.string.device_codec_unsupported),
                    null, decodedStaticMaster, PlayerViewModel.getCurrentHeaders(viewModel), null, strDescribeError,
                    false, false, null, null, false, 128225);
            ((MutableStateFlow) uiState).setValue(newState);
            return;
        }
        // The first error to reach here sets the done flag and, if a fallback URL exists, switches
        // to it and returns. With no URL the flag is still set, so later errors skip this step
        // while it stays set.
        if (!PlayerViewModel.isErrorRecoveryDone(viewModel)) {
            PlayerViewModel.setErrorRecoveryDone(viewModel, true);
            String decodedStaticMaster = PlayerViewModel.getDecodedStaticMaster(viewModel);
            if (decodedStaticMaster != null) {
                PlayerViewModel.switchToFallbackUrl(viewModel, decodedStaticMaster, tmdbItem);
                return;
            }
        }
        // responseCode holds an HTTP status only when the cause is an
        // InvalidResponseCodeException; any other cause, or none, leaves it null.
        Throwable cause = playbackException.getCause();
        HttpDataSource.InvalidResponseCodeException responseCodeException;
        if (cause instanceof HttpDataSource.InvalidResponseCodeException) {
            responseCodeException = (HttpDataSource.InvalidResponseCodeException) cause;
        } else {
            responseCodeException = null;
        }
        Integer responseCode;
        if (responseCodeException != null) {
            responseCode = responseCodeException.responseCode;
        } else {
            responseCode = null;
        }
        // The block is entered unless the status is 401, 403 or 406. A null status satisfies the
        // second half by itself, so any error without an HTTP status enters whatever its error
        // code; those three statuses go to the steps after the block.
        if (playbackException.errorCode != 2004 && responseCode == null
                || (responseCode == null || responseCode.intValue() != 401)
                && (responseCode == null || responseCode.intValue() != 403)
                && (responseCode == null || responseCode.intValue() != 406)) {
            // 3001 is PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED. Errors not marked
            // as an unrecognized format by cause, code or message text finish in this branch with
            // an HLS replay or a message; marked ones go to the URL retry below.
            if (!(playbackException.getCause() instanceof UnrecognizedInputFormatException)
                    && playbackException.errorCode != 3001) {
                String message = playbackException.getMessage();
                if (message == null || !StringUtils.contains(message, "UnrecognizedInputFormatException", false)) {
                    Throwable cause2 = playbackException.getCause();
                    String causeMessage;
                    // A playlist error is a cause message containing "EXTM3U" or code 3002,
                    // ERROR_CODE_PARSING_MANIFEST_MALFORMED; a null cause or message counts as no
                    // match.
                    boolean isPlaylistError = cause2 != null && (causeMessage = cause2.getMessage()) != null
                            && StringUtils.contains(causeMessage, "EXTM3U", false)
                            || playbackException.errorCode == 3002;
                    String decodedStaticMaster = PlayerViewModel.getDecodedStaticMaster(viewModel);
                    // The HLS replay runs at most once while the pending flag stays set, and only
                    // for a fallback URL containing ".m3u8"; setting the flag first sends an error
                    // from the replay itself to the message mapping instead.
                    if (isPlaylistError && !PlayerViewModel.isHlsFallbackPending(viewModel)
                            && decodedStaticMaster != null && StringUtils.contains(decodedStaticMaster, ".m3u8", false)) {
                        PlayerViewModel.setHlsFallbackPending(viewModel, true);
                        PlayerViewModel.playAsHls(viewModel, decodedStaticMaster);
                        return;
                    }
                    // Codes are checked first (2001 connection failed, 2002 timeout, 3001, 3002),
                    // then message text in order. For example, code 2000 with message "HTTP 500"
                    // matches no code and neither of the first two texts, so it gets
                    // server_error_later; with no match the generic text formats in the raw
                    // message.
                    int errorCode = playbackException.errorCode;
                    String errorMessage;
                    if (errorCode == 2001) {
                        errorMessage = PlayerViewModel.getContext(viewModel).getString(R.string.network_connection_failed);
                    } else if (errorCode == 2002) {
                        errorMessage = PlayerViewModel.getContext(viewModel).getString(R.string.connection_timeout);
                    } else if (errorCode == 3001) {
                        errorMessage = PlayerViewModel.getContext(viewModel)
                                .getString(R.string.unsupported_or_corrupt_format);
                    } else if (errorCode == 3002) {
                        errorMessage = PlayerViewModel.getContext(viewModel).getString(R.string.invalid_manifest);
                    } else {
                        String message3 = playbackException.getMessage();
                        if (message3 != null && StringUtils.contains(message3, "Cannot find sync byte", false)) {
                            errorMessage = PlayerViewModel.getContext(viewModel).getString(R.string.corrupt_stream);
                        } else {
                            String message4 = playbackException.getMessage();
                            if (message4 != null && StringUtils.contains(message4, "Unable to connect", false)) {
                                errorMessage = PlayerViewModel.getContext(viewModel).getString(R.string.connection_error);
                            } else {
                                String message5 = playbackException.getMessage();
                                errorMessage = message5 != null && StringUtils.contains(message5, "HTTP", false)
                                        ? PlayerViewModel.getContext(viewModel).getString(R.string.server_error_later)
                                        : PlayerViewModel.getContext(viewModel)
                                                .getString(R.string.playback_error_generic, playbackException.getMessage());
                            }
                        }
                    }
                    // Mask 128737 clears bits 1 to 4, 8 and 11: the flags are cleared, the mapped
                    // text goes to the fifth slot, the ninth becomes null and the twelfth false,
                    // while the tenth keeps its value.
                    MutableStateFlow uiState = PlayerViewModel.getUiState(viewModel);
                    PlayerUiState newState = PlayerUiState.copy$default(
                            (PlayerUiState) ((MutableStateFlow) PlayerViewModel.getUiState(viewModel)).getValue(), null,
                            false, false, false, errorMessage, null, null, null, null, null, false, false, null, null,
                            false, 128737);
                    ((MutableStateFlow) uiState).setValue(newState);
                    return;
                }
            }
            // Unrecognized-format errors land here. With a fallback URL, a
            // PlayerActionContinuation built with it and 2 is launched without waiting, so the
            // retry below can start as well.
            String decodedStaticMaster = PlayerViewModel.getDecodedStaticMaster(viewModel);
            if (decodedStaticMaster != null) {
                CoroutineLauncher.launch(ComposeViewHelper.getViewModelScope(viewModel), null,
                        new PlayerActionContinuation(viewModel, decodedStaticMaster, null, 2), 3);
            }
            String str = PlayerViewModel.getDecodedStaticMaster(viewModel);
            // The retry runs once while the retry flag stays set; with the flag already set or no
            // URL, a PlayerErrorCoroutine is launched instead.
            if (!PlayerViewModel.isRetryPending(viewModel) && str != null) {
                PlayerViewModel.setRetryPending(viewModel, true);
                PlayerViewModel.retryPlayback(viewModel, str, tmdbItem, false);
                return;
            }
            CoroutineLauncher.launch(ComposeViewHelper.getViewModelScope(viewModel), null,
                    new PlayerErrorCoroutine(viewModel, tmdbItem, null, 3), 3);
            return;
        }
        // Reached only for status 401, 403 or 406. A 406 with no pending retry and a known account
        // name sets the retry flag and launches a PlayerCoroutine for that account; without an
        // account name it falls to the shared retry.
        if (responseCode != null && responseCode.intValue() == 406 && !PlayerViewModel.isRetryPending(viewModel)) {
            String errorStateAccountName = PlayerViewModel.getErrorStateAccountName(viewModel);
            if (errorStateAccountName != null) {
                PlayerViewModel.setRetryPending(viewModel, true);
                CoroutineLauncher.launch(ComposeViewHelper.getViewModelScope(viewModel), null,
                        new PlayerCoroutine(viewModel, errorStateAccountName, tmdbItem, null, 9), 3);
                return;
            }
        }
        // Shared last steps for 401, 403 and the remaining 406 cases: one retryPlayback of the
        // fallback URL if no retry is pending, otherwise a SuspendTask launched with the title and
        // the status.
        String str2 = PlayerViewModel.getDecodedStaticMaster(viewModel);
        if (!PlayerViewModel.isRetryPending(viewModel) && str2 != null) {
            PlayerViewModel.setRetryPending(viewModel, true);
            PlayerViewModel.retryPlayback(viewModel, str2, tmdbItem, false);
            return;
        }
        CoroutineLauncher.launch(ComposeViewHelper.getViewModelScope(viewModel), null,
                new SuspendTask(viewModel, tmdbItem, responseCode, null, 25), 3);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPlayerErrorChanged(PlaybackException playbackException) {
        Player.Listener.super.onPlayerErrorChanged(playbackException);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPlayerStateChanged(boolean z, int i) {
        Player.Listener.super.onPlayerStateChanged(z, i);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onPlaylistMetadataChanged(mediaMetadata);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPositionDiscontinuity(int i) {
        Player.Listener.super.onPositionDiscontinuity(i);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onRenderedFirstFrame() {
        Player.Listener.super.onRenderedFirstFrame();
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onRepeatModeChanged(int i) {
        Player.Listener.super.onRepeatModeChanged(i);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onSeekBackIncrementChanged(long j) {
        Player.Listener.super.onSeekBackIncrementChanged(j);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onSeekForwardIncrementChanged(long j) {
        Player.Listener.super.onSeekForwardIncrementChanged(j);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onShuffleModeEnabledChanged(boolean z) {
        Player.Listener.super.onShuffleModeEnabledChanged(z);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onSkipSilenceEnabledChanged(boolean z) {
        Player.Listener.super.onSkipSilenceEnabledChanged(z);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onSurfaceSizeChanged(int i, int i2) {
        Player.Listener.super.onSurfaceSizeChanged(i, i2);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onTimelineChanged(Timeline timeline, int i) {
        Player.Listener.super.onTimelineChanged(timeline, i);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters trackSelectionParameters) {
        // Track selection changes go straight to the view model; the interface default is not
        // called.
        PlayerViewModel.applyTrackSelectionParameters(this.viewModel, trackSelectionParameters);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onTracksChanged(Tracks tracks) {
        // Does nothing without a current player. Otherwise the tracks are stored first, then the
        // audio, text and sync steps run in that order on the same player and tracks.
        PlayerViewModel viewModel = this.viewModel;
        ExoPlayer exoPlayer = PlayerViewModel.getCurrentPlayer(viewModel);
        if (exoPlayer == null) {
            return;
        }
        PlayerViewModel.storeTracks(viewModel, tracks);
        PlayerViewModel.applyAudioTracks(viewModel, exoPlayer, tracks);
        PlayerViewModel.applyTextTracks(viewModel, exoPlayer, tracks);
        PlayerViewModel.syncPlayerTracks(viewModel, exoPlayer, tracks);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onVideoSizeChanged(VideoSize videoSize) {
        Player.Listener.super.onVideoSizeChanged(videoSize);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onVolumeChanged(float f) {
        Player.Listener.super.onVolumeChanged(f);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onCues(List list) {
        Player.Listener.super.onCues(list);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPositionDiscontinuity(Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int i) {
        Player.Listener.super.onPositionDiscontinuity(positionInfo, positionInfo2, i);
    }
}
