/*
 * Turns Media3 player callbacks for a live channel into changes on a LivePlayerViewModel. Each
 * handled callback reads the view model's UI state flow, writes back a copied state, and calls the
 * view model's static helpers or launches a task in its view-model scope. onPlaybackStateChanged
 * handles buffering, ready and ended states. onPlayerError works through an ordered chain of
 * recovery steps: a query-header retry, .ts and .m3u8 URL swaps, auth and format retries, and
 * counted or network retries. Boolean flags kept on the view model make each step one-shot, so the
 * order of the checks decides which recovery runs first. Callbacks that are not handled pass
 * straight to the interface defaults.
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
import com.torbevio.cbplayer.feature.player.live.LivePlayerViewModel;

import java.util.Objects;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Player listener for the live screen. Most callbacks go straight to the Player.Listener
 * defaults. Loading, playing, playback state, errors and track changes are applied to the view
 * model and its UI state.
 */
public final class LivePlayerListener2 implements Player.Listener {
    /**
     * Every handled callback acts on this view model. The listener keeps no state of its own, so
     * all flags, counters and UI state it reads or changes live on this instance.
     */
    public final LivePlayerViewModel viewModel;

    /**
     * Binds the listener to a single view model for its whole lifetime. The field is final, so
     * using another view model needs a new listener.
     */
    public LivePlayerListener2(LivePlayerViewModel livePlayerViewModel) {
        this.viewModel = livePlayerViewModel;
    }

    /**
     * Passes straight through to the Player.Listener default, as the other callbacks do that the
     * live screen does not handle.
     */
    @Override // androidx.media3.common.Player.Listener
    public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        Player.Listener.super.onAudioAttributesChanged(audioAttributes);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onAudioSessionIdChanged(int audioSessionId) {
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
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
        Player.Listener.super.onDeviceVolumeChanged(volume, muted);
    }

    /**
     * No grouped handling is done here; the individual callbacks below receive the changes this
     * listener cares about.
     */
    @Override // androidx.media3.common.Player.Listener
    public final void onEvents(Player player, Player.Events events) {
        Player.Listener.super.onEvents(player, events);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onIsLoadingChanged(boolean isLoading) {
        // Logs buffer status on every loading change, whether loading starts or stops; the flag
        // itself is neither inspected nor stored.
        LivePlayerViewModel.logBufferStatus(this.viewModel, "\ud83d\udcca BUFFER ao mudar loading");
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onIsPlayingChanged(boolean isPlaying) {
        LivePlayerViewModel livePlayerViewModel = this.viewModel;
        MutableStateFlow uiStateHolder = LivePlayerViewModel.getUiStateFlow(livePlayerViewModel);
        // Copies the current UI state through the Kotlin copy$default helper, with isPlaying as
        // one of the positional values. The trailing mask decides which positional values replace
        // fields and which keep their current ones, so the argument order and mask must match
        // LivePlayerUiState.
        LivePlayerUiState livePlayerUiState = LivePlayerUiState.copy$default(
                (LivePlayerUiState) ((MutableStateFlow) LivePlayerViewModel.getUiStateFlow(livePlayerViewModel)).getValue(),
                null, null, null, false, false, isPlaying, false, false, null, false, null, false, null, 0, false,
                null, null, null, false, null, false, null, false, 33554399);
        MutableStateFlow stateHolder = (MutableStateFlow) uiStateHolder;
        // Publishes the new state before the zap and error helpers below run, so anything they
        // read from the flow already has the new playing value.
        stateHolder.setValue(livePlayerUiState);
        // Only a change to playing clears the zap and calls onErrorReported with a tag naming this
        // callback. Losing playback leaves both alone.
        if (isPlaying) {
            LivePlayerViewModel.clearZap(livePlayerViewModel);
            LivePlayerViewModel.onErrorReported(livePlayerViewModel, "onIsPlayingChanged(true)");
        }
    }

    /**
     * Older loading callback; the loading handling lives in onIsLoadingChanged.
     */
    @Override // androidx.media3.common.Player.Listener
    public final void onLoadingChanged(boolean isLoading) {
        Player.Listener.super.onLoadingChanged(isLoading);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
        Player.Listener.super.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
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
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPlaybackStateChanged(int playbackState) {
        final LivePlayerViewModel livePlayerViewModel = this.viewModel;
        // The player is fetched through the view model. When it is null, both positions stay at
        // zero and the state branches below still run.
        final Player player = LivePlayerViewModel.getPlayer(livePlayerViewModel);
        long currentPosition = 0L;
        long bufferedPosition;
        if (player != null) {
            bufferedPosition = player.getBufferedPosition();
        } else {
            bufferedPosition = 0L;
        }
        if (player != null) {
            currentPosition = player.getCurrentPosition();
        }
        long msPerSecond = 1000;
        long bufferedAheadSeconds = (bufferedPosition - currentPosition) / msPerSecond;
        if (player != null) {
            player.isPlaying();
        }
        if (player != null) {
            player.getDuration();
        }
        if (player != null) {
            player.getCurrentPosition();
        }
        long currentSeconds = currentPosition / msPerSecond;
        long bufferedSeconds = bufferedPosition / msPerSecond;
        // Media3 states: 2 is buffering, 3 ready and 4 ended, matching the STATE_READY and
        // STATE_ENDED tags used below. Buffering is handled after this block and ready and ended
        // inside it. Any other state, such as idle, reaches the return without changing anything.
        if (playbackState != 2) {
            if (playbackState != 3) {
                if (playbackState == 4) {
                    LiveChannelContent endedChannel = ((LivePlayerUiState) ((MutableStateFlow) LivePlayerViewModel
                            .getUiStateFlow(livePlayerViewModel)).getValue()).currentChannel;
                    if (endedChannel != null) {
                        String channelName = endedChannel.name;
                    }
                    // Read before the zap check, so the ended branch can tell a stream that never
                    // played from one that ended after playing.
                    boolean hasStartedPlayback = ((LivePlayerUiState) ((MutableStateFlow) LivePlayerViewModel
                            .getUiStateFlow(livePlayerViewModel)).getValue()).hasStartedPlayback;
                    Player positionPlayer = LivePlayerViewModel.getPlayer(livePlayerViewModel);
                    if (positionPlayer != null) {
                        positionPlayer.getCurrentPosition();
                    }
                    Player durationPlayer = LivePlayerViewModel.getPlayer(livePlayerViewModel);
                    if (durationPlayer != null) {
                        durationPlayer.getDuration();
                    }
                    // A stream that ends during a zap stops with an error at once. This check
                    // comes before the started check, so a zap never reaches the restart below.
                    if (LivePlayerViewModel.isZapInProgress(livePlayerViewModel)) {
                        LivePlayerViewModel.stopPlaybackWithErrorFor(livePlayerViewModel,
                                "STATE_ENDED durante tentativa \u00fanica");
                        return;
                    }
                    // A stream that ends before playback ever started counts as a failed stream
                    // and is not restarted.
                    if (!hasStartedPlayback) {
                        LivePlayerViewModel.failPlayback(livePlayerViewModel, "Stream finalizado inesperadamente",
                                null, false, 2, null);
                        return;
                    }
                    // Reached when the stream ends after playback has started. The channel is read
                    // again from the flow. If there is one, the UI state is updated and
                    // ChannelTask is launched to play it again. With no current channel, control
                    // falls through to the final return and nothing changes.
                    final LiveChannelContent liveChannelContent = ((LivePlayerUiState) ((MutableStateFlow) LivePlayerViewModel
                            .getUiStateFlow(livePlayerViewModel)).getValue()).currentChannel;
                    if (liveChannelContent != null) {
                        final MutableStateFlow uiStateHolder = LivePlayerViewModel.getUiStateFlow(livePlayerViewModel);
                        final LivePlayerUiState livePlayerUiState = LivePlayerUiState.copy$default(
                                (LivePlayerUiState) ((MutableStateFlow) LivePlayerViewModel
                                        .getUiStateFlow(livePlayerViewModel)).getValue(),
                                null, null, null, false, true, false, false, false, null, false, null, true, null, 0,
                                false, null, null, null, false, null, false, null, false, 33548239);
                        ((MutableStateFlow) uiStateHolder).setValue(livePlayerUiState);
                        // The task is launched after the state write, and the method returns
                        // without waiting for it.
                        CoroutineHelpers.launch(ViewModelHelpers.getViewModelScope(livePlayerViewModel), null,
                                new ChannelTask(livePlayerViewModel, liveChannelContent, null, 4), 3);
                        return;
                    }
                }
            } else {
                // On ready, ViewModelTask is launched and the view model's channel job is
                // cancelled, both before the UI state is written.
                CoroutineHelpers.launch(ViewModelHelpers.getViewModelScope(livePlayerViewModel), null,
                        new ViewModelTask(livePlayerViewModel, null, 20), 3);
                LivePlayerViewModel.cancelChannelJobFor(livePlayerViewModel);
                LiveChannelContent readyChannel = ((LivePlayerUiState) ((MutableStateFlow) LivePlayerViewModel
                        .getUiStateFlow(livePlayerViewModel)).getValue()).currentChannel;
                // Sets the TS-detected flag the first time a TS channel reaches ready; the
                // isTsStreamDetected check stops later ready events from writing it again. Both
                // accessors take no view model argument, so the flag is not tied to this instance.
                if (readyChannel != null && readyChannel.streamType == StreamType.TS
                        && !LivePlayerViewModel.isTsStreamDetected()) {
                    LivePlayerViewModel.setTsStreamDetected(true);
                }
                final MutableStateFlow uiStateHolder = LivePlayerViewModel.getUiStateFlow(livePlayerViewModel);
                final LivePlayerUiState livePlayerUiState = LivePlayerUiState.copy$default(
                        (LivePlayerUiState) ((MutableStateFlow) LivePlayerViewModel
                                .getUiStateFlow(livePlayerViewModel)).getValue(),
                        null, null, null, false, false, true, true, false, null, false, null, false, null, 0, false,
                        null, null, null, false, null, false, null, false, 16746247);
                ((MutableStateFlow) uiStateHolder).setValue(livePlayerUiState);
                // Clears the zap and calls onErrorReported with the STATE_READY tag, the same
                // steps onIsPlayingChanged takes on a true value, so whichever callback arrives
                // first performs them.
                LivePlayerViewModel.clearZap(livePlayerViewModel);
                LivePlayerViewModel.onErrorReported(livePlayerViewModel, "STATE_READY");
                // Resets the invalid-content counter that onPlayerError raises, so a channel that
                // reaches ready starts any later run of quick retries from zero. Example: after
                // two invalid-content retries the count is 2, and reaching ready sets it to 0.
                if (LivePlayerViewModel.getContentRetryCount(livePlayerViewModel) > 0) {
                    LivePlayerViewModel.getContentRetryCount(livePlayerViewModel);
                    LivePlayerViewModel.setContentRetryCount(livePlayerViewModel, 0);
                }
            }
            return;
        }
        // Buffering: PlayerStateTask is launched on every buffering event, before the started
        // check.
        CoroutineHelpers.launch(ViewModelHelpers.getViewModelScope(livePlayerViewModel), null,
                new PlayerStateTask(livePlayerViewModel, null, 8), 3);
        // Buffering after playback has started is a rebuffer. The channel job is cancelled and
        // onRebufferingStarted runs before the state write. Buffering before the first start only
        // writes the UI state. Both writes use the same mask with different positional values.
        if (((LivePlayerUiState) ((MutableStateFlow) LivePlayerViewModel.getUiStateFlow(livePlayerViewModel))
                .getValue()).hasStartedPlayback) {
            LivePlayerViewModel.cancelChannelJobFor(livePlayerViewModel);
            LivePlayerViewModel.onRebufferingStarted(livePlayerViewModel);
            final MutableStateFlow uiStateHolder = LivePlayerViewModel.getUiStateFlow(livePlayerViewModel);
            final LivePlayerUiState livePlayerUiState = LivePlayerUiState.copy$default(
                    (LivePlayerUiState) ((MutableStateFlow) LivePlayerViewModel
                            .getUiStateFlow(livePlayerViewModel)).getValue(),
                    null, null, null, false, true, false, false, false, null, false, null, false, null, 0, false,
                    null, null, null, false, null, false, null, false, 33554407);
            ((MutableStateFlow) uiStateHolder).setValue(livePlayerUiState);
            return;
        }
        final MutableStateFlow uiStateHolder = LivePlayerViewModel.getUiStateFlow(livePlayerViewModel);
        final LivePlayerUiState livePlayerUiState = LivePlayerUiState.copy$default(
                (LivePlayerUiState) ((MutableStateFlow) LivePlayerViewModel
                        .getUiStateFlow(livePlayerViewModel)).getValue(),
                null, null, null, true, false, false, false, false, null, false, null, false, null, 0, false,
                null, null, null, false, null, false, null, false, 33554407);
        ((MutableStateFlow) uiStateHolder).setValue(livePlayerUiState);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPlaybackSuppressionReasonChanged(int reason) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(reason);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPlayerError(PlaybackException playbackException) {
        playbackException.getMessage();
        Objects.toString(playbackException.getCause());
        // An HTTP status is known only when the direct cause is an InvalidResponseCodeException;
        // nested causes are not searched. For every other error responseCode stays null, which
        // turns off every status-based branch below.
        Throwable cause = playbackException.getCause();
        HttpDataSource.InvalidResponseCodeException responseCodeException;
        if (cause instanceof HttpDataSource.InvalidResponseCodeException) {
            responseCodeException = (HttpDataSource.InvalidResponseCodeException) cause;
        } else {
            responseCodeException = null;
        }
        Integer responseCode;
        if (responseCodeException != null) {
            responseCode = Integer.valueOf(responseCodeException.responseCode);
        } else {
            responseCode = null;
        }
        // The branches below run in order. Each one that acts launches a single retry and returns,
        // so one error triggers at most one recovery action, and the order decides which recovery
        // is tried first.
        final LivePlayerViewModel livePlayerViewModel = this.viewModel;

        // Retry once with user-agent, origin and referer passed as query parameters
        if ((responseCode != null && responseCode.intValue() == 406 || responseCode != null && responseCode.intValue() == 403)
                && !LivePlayerViewModel.isAudioLanguageApplied(livePlayerViewModel)) {
            // Needs a non-blank stream URL. If the URL is missing or blank, this step is skipped
            // without setting its flag, and the later branches still run.
            String streamUrl = ((LivePlayerUiState) ((MutableStateFlow) LivePlayerViewModel
                    .getUiStateFlow(livePlayerViewModel)).getValue()).streamUrl;
            if (streamUrl != null && !StringUtils.isBlank(streamUrl)) {
                // Parsing and the query-name lookup are wrapped, so a throwing call becomes a
                // FailureResult. That maps to a null Uri or an empty name set instead of ending
                // error handling.
                Object parseResult;
                try {
                    parseResult = Uri.parse(streamUrl);
                } catch (Throwable th) {
                    parseResult = new FailureResult(th);
                }
                Uri uri = (Uri) (parseResult instanceof FailureResult ? null : parseResult);
                if (uri != null) {
                    Object namesResult;
                    try {
                        namesResult = uri.getQueryParameterNames();
                    } catch (Throwable th) {
                        namesResult = new FailureResult(th);
                    }
                    Set queryParameterNames = (Set) (namesResult instanceof FailureResult ? null : namesResult);
                    // A failed name lookup counts as no query parameters, so all three parameters
                    // count as missing.
                    if (queryParameterNames == null) {
                        queryParameterNames = EmptySets.INSTANCE;
                    }
                    String scheme = uri.getScheme();
                    String authority;
                    String origin;
                    if (scheme != null && (authority = uri.getAuthority()) != null) {
                        origin = scheme + "://" + authority;
                    } else {
                        origin = null;
                    }
                    String referer;
                    if (origin != null) {
                        referer = origin.concat("/");
                    } else {
                        referer = null;
                    }
                    // Each of the three scans stops at the first match. The isEmpty check skips
                    // the loop for an empty collection; an iterable that is not a collection is
                    // always walked.
                    Iterable names = (Iterable) queryParameterNames;
                    boolean isCollection = names instanceof Collection;
                    boolean hasUserAgent = false;
                    if (!isCollection || !((Collection) names).isEmpty()) {
                        Iterator iterator = names.iterator();
                        while (iterator.hasNext()) {
                            if (StringOps.textEquals((String) iterator.next(), "user-agent")) {
                                hasUserAgent = true;
                                break;
                            }
                        }
                    }
                    boolean hasOrigin = false;
                    if (!isCollection || !((Collection) names).isEmpty()) {
                        Iterator iterator = names.iterator();
                        while (iterator.hasNext()) {
                            if (StringOps.textEquals((String) iterator.next(), "origin")) {
                                hasOrigin = true;
                                break;
                            }
                        }
                    }
                    boolean hasReferer = false;
                    if (!isCollection || !((Collection) names).isEmpty()) {
                        Iterator iterator = names.iterator();
                        while (iterator.hasNext()) {
                            if (StringOps.textEquals((String) iterator.next(), "referer")) {
                                hasReferer = true;
                                break;
                            }
                        }
                    }
                    // Origin and referer are added only when they could be built, are not blank,
                    // and the URL has no parameter of that name yet.
                    boolean addOrigin = origin != null && !StringUtils.isBlank(origin) && !hasOrigin;
                    boolean addReferer = referer != null && !StringUtils.isBlank(referer) && !hasReferer;
                    // When all three parameters are already present, the step is skipped with its
                    // flag left unset, and handling moves on to the next branch.
                    if (!hasUserAgent || addOrigin || addReferer) {
                        Uri.Builder builder = uri.buildUpon();
                        if (!hasUserAgent) {
                            // Uses the configured streams user-agent when one is set, and
                            // otherwise the fixed default literal.
                            String customUserAgent = PlayerSettings.streamsCustomUserAgent;
                            builder.appendQueryParameter("user-agent",
                                    customUserAgent == null ? "Lavf/60.16.100" : customUserAgent);
                        }
                        if (addOrigin) {
                            builder.appendQueryParameter("origin", origin);
                        }
                        if (addReferer) {
                            builder.appendQueryParameter("referer", referer);
                        }
                        // The retry URL keeps the existing query and appends only the missing
                        // parameters, each encoded by Uri.Builder.
                        String retryUrl = builder.build().toString();
                        // The flag is set before the launch, so a second 403 or 406 from the
                        // retried URL skips this step and falls through to the later branches.
                        LivePlayerViewModel.setAudioLanguageApplied(livePlayerViewModel, true);
                        CoroutineHelpers.launch(ViewModelHelpers.getViewModelScope(livePlayerViewModel), null,
                                new HeaderRetryTask(responseCode, retryUrl, livePlayerViewModel, null), 3);
                        return;
                    }
                }
            }
        }

        // Before playback started, try the .m3u8 variant of a .ts stream
        final String url = ((LivePlayerUiState) ((MutableStateFlow) LivePlayerViewModel
                .getUiStateFlow(livePlayerViewModel)).getValue()).streamUrl;
        final LiveChannelContent liveChannelContent5 = ((LivePlayerUiState) ((MutableStateFlow) LivePlayerViewModel
                .getUiStateFlow(livePlayerViewModel)).getValue()).currentChannel;
        // Applies to any error, with or without an HTTP status. It needs playback not yet started,
        // a URL that contains .ts, and a clear subtitleSelectionDone flag. The test is a contains
        // check, so .ts anywhere in the URL qualifies, not only at its end.
        if (!((LivePlayerUiState) ((MutableStateFlow) LivePlayerViewModel.getUiStateFlow(livePlayerViewModel))
                .getValue()).hasStartedPlayback
                && liveChannelContent5 != null && url != null && !StringUtils.isBlank(url)
                && StringUtils.contains(url, ".ts", true)
                && !LivePlayerViewModel.isSubtitleSelectionDone(livePlayerViewModel)) {
            // The flag is set first, so a failure of the .m3u8 variant cannot trigger this swap
            // again.
            LivePlayerViewModel.setSubtitleSelectionDone(livePlayerViewModel, true);
            String str12 = StringOps.replace(url, ".ts", ".m3u8", true);
            CoroutineHelpers.launch(ViewModelHelpers.getViewModelScope(livePlayerViewModel), null,
                    new StreamRetryTask(str12, livePlayerViewModel, liveChannelContent5, null, 1), 3);
            return;
        }

        // Every alternative in the second clause needs a non-null responseCode. So this branch
        // fires exactly for HTTP 401, 403 or 406 causes, whatever the error code.
        if ((playbackException.errorCode == 2004 || responseCode != null)
                && (responseCode != null && responseCode.intValue() == 401
                || responseCode != null && responseCode.intValue() == 403
                || responseCode != null && responseCode.intValue() == 406)) {
            // A 403 or 406 gets here only when the header retry above was not taken. This branch
            // shares the textLanguageApplied flag with the format retry below, so only one of the
            // two runs until the flag is cleared.
            String authUrl = ((LivePlayerUiState) ((MutableStateFlow) LivePlayerViewModel
                    .getUiStateFlow(livePlayerViewModel)).getValue()).streamUrl;
            LiveChannelContent authChannel = ((LivePlayerUiState) ((MutableStateFlow) LivePlayerViewModel
                    .getUiStateFlow(livePlayerViewModel)).getValue()).currentChannel;
            if (!LivePlayerViewModel.isTextLanguageApplied(livePlayerViewModel) && authChannel != null
                    && authUrl != null && !StringUtils.isBlank(authUrl)) {
                LivePlayerViewModel.setTextLanguageApplied(livePlayerViewModel, true);
                CoroutineHelpers.launch(ViewModelHelpers.getViewModelScope(livePlayerViewModel), null,
                        new AuthRetryTask(responseCode, livePlayerViewModel, authChannel, authUrl, null, 6), 3);
                return;
            }
        }

        // A format failure is recognised by the cause type, by error code 3001, or by the
        // exception class name appearing in the message text.
        boolean unrecognizedFormat = playbackException.getCause() instanceof UnrecognizedInputFormatException
                || playbackException.errorCode == 3001;
        if (!unrecognizedFormat) {
            String message = playbackException.getMessage();
            unrecognizedFormat = message != null && StringUtils.contains(message, "UnrecognizedInputFormatException", false);
        }
        if (unrecognizedFormat) {
            final String value8 = ((LivePlayerUiState) ((MutableStateFlow) LivePlayerViewModel
                    .getUiStateFlow(livePlayerViewModel)).getValue()).streamUrl;
            final LiveChannelContent value7 = ((LivePlayerUiState) ((MutableStateFlow) LivePlayerViewModel
                    .getUiStateFlow(livePlayerViewModel)).getValue()).currentChannel;
            // Retries with the stream URL unchanged, unlike the URL-swapping retries; this
            // StreamRetryTask constructor takes its arguments in a different order.
            if (!LivePlayerViewModel.isTextLanguageApplied(livePlayerViewModel) && value7 != null && value8 != null
                    && !StringUtils.isBlank(value8)) {
                LivePlayerViewModel.setTextLanguageApplied(livePlayerViewModel, true);
                CoroutineHelpers.launch(ViewModelHelpers.getViewModelScope(livePlayerViewModel), null,
                        new StreamRetryTask(livePlayerViewModel, value7, value8, null), 3);
                return;
            }
        }

        // Fall back from .m3u8 to .ts
        if (responseCode != null && responseCode.intValue() == 403
                && LivePlayerViewModel.isTextLanguageApplied(livePlayerViewModel)
                && !LivePlayerViewModel.isTrackSelectionDone(livePlayerViewModel)) {
            // Reached only for a 403 after the auth or format retry has set textLanguageApplied; a
            // .m3u8 URL is then tried once in its .ts form.
            String value5 = ((LivePlayerUiState) ((MutableStateFlow) LivePlayerViewModel
                    .getUiStateFlow(livePlayerViewModel)).getValue()).streamUrl;
            LiveChannelContent value4 = ((LivePlayerUiState) ((MutableStateFlow) LivePlayerViewModel
                    .getUiStateFlow(livePlayerViewModel)).getValue()).currentChannel;
            if (value4 != null && value5 != null && !StringUtils.isBlank(value5)
                    && StringUtils.contains(value5, ".m3u8", true)) {
                LivePlayerViewModel.setTrackSelectionDone(livePlayerViewModel, true);
                final String str14 = StringOps.replace(value5, ".m3u8", ".ts", true);
                CoroutineHelpers.launch(ViewModelHelpers.getViewModelScope(livePlayerViewModel), null,
                        new StreamRetryTask(str14, livePlayerViewModel, value4, null, 3), 3);
                return;
            }
        }

        // A 405 on a .m3u8 URL gets the same .ts fallback and needs no earlier retry.
        if (responseCode != null && responseCode.intValue() == 405
                && !LivePlayerViewModel.isTrackSelectionDone(livePlayerViewModel)) {
            String value2 = ((LivePlayerUiState) ((MutableStateFlow) LivePlayerViewModel
                    .getUiStateFlow(livePlayerViewModel)).getValue()).streamUrl;
            LiveChannelContent value = ((LivePlayerUiState) ((MutableStateFlow) LivePlayerViewModel
                    .getUiStateFlow(livePlayerViewModel)).getValue()).currentChannel;
            if (value != null && value2 != null && !StringUtils.isBlank(value2)
                    && StringUtils.contains(value2, ".m3u8", true)) {
                LivePlayerViewModel.setTrackSelectionDone(livePlayerViewModel, true);
                final String str15 = StringOps.replace(value2, ".m3u8", ".ts", true);
                CoroutineHelpers.launch(ViewModelHelpers.getViewModelScope(livePlayerViewModel), null,
                        new StreamRetryTask(str15, livePlayerViewModel, value, null, 4), 3);
                return;
            }
        }

        Throwable playlistCause = playbackException.getCause();
        String playlistMessage;
        // A playlist problem is recognised by the cause message mentioning EXTM3U or by error code
        // 3002. A null cause or message leaves only the code test.
        boolean playlistError = playlistCause != null && (playlistMessage = playlistCause.getMessage()) != null
                && StringUtils.contains(playlistMessage, "EXTM3U", false)
                || playbackException.errorCode == 3002;
        String value3 = ((LivePlayerUiState) ((MutableStateFlow) LivePlayerViewModel
                .getUiStateFlow(livePlayerViewModel)).getValue()).streamUrl;
        LiveChannelContent value6 = ((LivePlayerUiState) ((MutableStateFlow) LivePlayerViewModel
                .getUiStateFlow(livePlayerViewModel)).getValue()).currentChannel;
        // The 403, 405 and playlist branches all set trackSelectionDone. A channel therefore gets
        // at most one .m3u8 to .ts swap from them until the restart branch below clears the flag.
        if (playlistError && !LivePlayerViewModel.isTrackSelectionDone(livePlayerViewModel) && value6 != null
                && value3 != null && !StringUtils.isBlank(value3) && StringUtils.contains(value3, ".m3u8", true)) {
            LivePlayerViewModel.setTrackSelectionDone(livePlayerViewModel, true);
            final String str13 = StringOps.replace(value3, ".m3u8", ".ts", true);
            CoroutineHelpers.launch(ViewModelHelpers.getViewModelScope(livePlayerViewModel), null,
                    new StreamRetryTask(str13, livePlayerViewModel, value6, null, 5), 3);
            return;
        }

        // Invalid content: quick retries, give up after three
        boolean invalidContent = playbackException.getCause() instanceof UnrecognizedInputFormatException;
        // Unlike the format check above, error code 3001 alone does not count here; only the cause
        // type or the message text does.
        if (!invalidContent) {
            String message = playbackException.getMessage();
            invalidContent = message != null && StringUtils.contains(message, "UnrecognizedInputFormatException", false);
        }
        if (invalidContent) {
            LiveChannelContent invalidChannel = ((LivePlayerUiState) ((MutableStateFlow) LivePlayerViewModel
                    .getUiStateFlow(livePlayerViewModel)).getValue()).currentChannel;
            if (invalidChannel != null) {
                // Counts invalid-content failures on the view model; onPlaybackStateChanged resets
                // the count on ready. Example: counts 1 and 2 each schedule a quick retry, and
                // count 3 reports the error with the channel_invalid_content string and stops.
                LivePlayerViewModel.setContentRetryCount(livePlayerViewModel,
                        LivePlayerViewModel.getContentRetryCount(livePlayerViewModel) + 1);
                LivePlayerViewModel.getContentRetryCount(livePlayerViewModel);
                // The test uses at least three rather than exactly three, so a count already past
                // three still reports instead of retrying.
                if (LivePlayerViewModel.getContentRetryCount(livePlayerViewModel) >= 3) {
                    CoroutineHelpers.launch(ViewModelHelpers.getViewModelScope(livePlayerViewModel), null,
                            new ErrorReportTask(livePlayerViewModel, playbackException, null, 1), 3);
                    LivePlayerViewModel.reportPlaybackError(livePlayerViewModel,
                            LivePlayerViewModel.getAppContext(livePlayerViewModel).getString(R.string.channel_invalid_content),
                            playbackException.errorCode, true);
                    return;
                }
                // Passes true as the last scheduleRetryFor argument. The network branch below
                // passes serverError in the same position.
                LivePlayerViewModel.scheduleRetryFor(livePlayerViewModel, invalidChannel,
                        "Conte\u00fado inv\u00e1lido \u2014 retry r\u00e1pido", true);
                return;
            }
        }

        final LiveChannelContent value10 = ((LivePlayerUiState) ((MutableStateFlow) LivePlayerViewModel
                .getUiStateFlow(livePlayerViewModel)).getValue()).currentChannel;
        boolean hasStartedPlayback = ((LivePlayerUiState) ((MutableStateFlow) LivePlayerViewModel
                .getUiStateFlow(livePlayerViewModel)).getValue()).hasStartedPlayback;
        // Reached only after playback has started, and only when the view model's isRetryableError
        // accepts this exception.
        if (value10 != null && hasStartedPlayback
                && LivePlayerViewModel.isRetryableError(livePlayerViewModel, playbackException)) {
            final Iterable retryableCodes = (Iterable) LivePlayerViewModel.getRetryableHttpCodes(livePlayerViewModel);
            Throwable httpCause = playbackException.getCause();
            HttpDataSource.InvalidResponseCodeException httpException;
            if (httpCause instanceof HttpDataSource.InvalidResponseCodeException) {
                httpException = (HttpDataSource.InvalidResponseCodeException) httpCause;
            } else {
                httpException = null;
            }
            // An HTTP status in the view model's retryable codes marks a server error. When there
            // is no HTTP cause, null is passed to the contains check.
            boolean serverError = CollectionUtils.contains(retryableCodes,
                    httpException != null ? Integer.valueOf(httpException.responseCode) : null);
            String retryMessage;
            if (serverError) {
                final StringBuilder stringBuilder = new StringBuilder("Erro do servidor (HTTP ");
                Throwable messageCause = playbackException.getCause();
                HttpDataSource.InvalidResponseCodeException messageException;
                if (messageCause instanceof HttpDataSource.InvalidResponseCodeException) {
                    messageException = (HttpDataSource.InvalidResponseCodeException) messageCause;
                } else {
                    messageException = null;
                }
                // Example: if 503 is among the retryable codes, a cause with status 503 gives the
                // message Erro do servidor (HTTP 503). Reconectando... A non-HTTP cause gets the
                // network message instead.
                retryMessage = stringBuilder
                        .append(messageException != null ? Integer.valueOf(messageException.responseCode) : null)
                        .append("). Reconectando...").toString();
            } else {
                retryMessage = "Falha de rede. Reconectando...";
            }
            LivePlayerViewModel.scheduleRetryFor(livePlayerViewModel, value10, retryMessage, serverError);
            return;
        }
        if (!hasStartedPlayback) {
            LivePlayerViewModel.isRetryableError(livePlayerViewModel, playbackException);
        }

        final LiveChannelContent value11 = ((LivePlayerUiState) ((MutableStateFlow) LivePlayerViewModel
                .getUiStateFlow(livePlayerViewModel)).getValue()).currentChannel;
        boolean startedBeforeError = ((LivePlayerUiState) ((MutableStateFlow) LivePlayerViewModel
                .getUiStateFlow(livePlayerViewModel)).getValue()).hasStartedPlayback;
        // Reached when playback had started and an earlier one-shot retry was used. Both flags are
        // cleared so the restarted channel can use those retries again, and the channel is
        // restarted instead of the error being reported. audioLanguageApplied and
        // subtitleSelectionDone are not touched here.
        if (value11 != null && startedBeforeError && (LivePlayerViewModel.isTrackSelectionDone(livePlayerViewModel)
                || LivePlayerViewModel.isTextLanguageApplied(livePlayerViewModel))) {
            LivePlayerViewModel.setTrackSelectionDone(livePlayerViewModel, false);
            LivePlayerViewModel.setTextLanguageApplied(livePlayerViewModel, false);
            LivePlayerViewModel.restartChannel(livePlayerViewModel, value11, "Instabilidade de rede - reconectando",
                    false, 4, null);
            return;
        }
        if (!startedBeforeError && !LivePlayerViewModel.isTrackSelectionDone(livePlayerViewModel)) {
            LivePlayerViewModel.isTextLanguageApplied(livePlayerViewModel);
        }
        // Last resort: ErrorReportTask is launched and the error is reported with its message, or
        // with a fixed text when the message is null.
        CoroutineHelpers.launch(ViewModelHelpers.getViewModelScope(livePlayerViewModel), null,
                new ErrorReportTask(livePlayerViewModel, playbackException, null, 0), 3);
        String original = playbackException.getMessage();
        LivePlayerViewModel.reportPlaybackError(livePlayerViewModel, original == null ? "Erro de playback" : original,
                playbackException.errorCode, true);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPlayerErrorChanged(PlaybackException playbackException) {
        Player.Listener.super.onPlayerErrorChanged(playbackException);
    }

    /**
     * Older combined state callback; playback-state handling lives in onPlaybackStateChanged, so
     * this only runs the default.
     */
    @Override // androidx.media3.common.Player.Listener
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Player.Listener.super.onPlayerStateChanged(playWhenReady, playbackState);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onPlaylistMetadataChanged(mediaMetadata);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPositionDiscontinuity(int reason) {
        Player.Listener.super.onPositionDiscontinuity(reason);
    }

    /**
     * The first rendered frame changes no UI state here.
     */
    @Override // androidx.media3.common.Player.Listener
    public final void onRenderedFirstFrame() {
        Player.Listener.super.onRenderedFirstFrame();
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onRepeatModeChanged(int repeatMode) {
        Player.Listener.super.onRepeatModeChanged(repeatMode);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onSeekBackIncrementChanged(long seekBackIncrementMs) {
        Player.Listener.super.onSeekBackIncrementChanged(seekBackIncrementMs);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
        Player.Listener.super.onSeekForwardIncrementChanged(seekForwardIncrementMs);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.Listener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        Player.Listener.super.onSkipSilenceEnabledChanged(skipSilenceEnabled);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onSurfaceSizeChanged(int width, int height) {
        Player.Listener.super.onSurfaceSizeChanged(width, height);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onTimelineChanged(Timeline timeline, int reason) {
        Player.Listener.super.onTimelineChanged(timeline, reason);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters trackSelectionParameters) {
        // Forwards the new parameters unchanged; no UI state is written in this callback.
        LivePlayerViewModel.onTrackParametersChanged(this.viewModel, trackSelectionParameters);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onTracksChanged(Tracks tracks) {
        LivePlayerViewModel livePlayerViewModel = this.viewModel;
        ExoPlayer exoPlayer = LivePlayerViewModel.getPlayer(livePlayerViewModel);
        // Without a player nothing is done, not even storing the tracks, so the stored tracks stay
        // as they were.
        if (exoPlayer == null) {
            return;
        }
        // Order: store the tracks, then run the text, audio, subtitle-selection and general
        // handlers, each given the same Tracks object.
        LivePlayerViewModel.setCurrentTracks(livePlayerViewModel, tracks);
        LivePlayerViewModel.onTextTracksChanged(livePlayerViewModel, exoPlayer, tracks);
        LivePlayerViewModel.onAudioTracksChanged(livePlayerViewModel, tracks);
        LivePlayerViewModel.applySubtitleTrackSelectionFor(livePlayerViewModel, exoPlayer, tracks);
        LivePlayerViewModel.onTracksChanged(livePlayerViewModel, exoPlayer, tracks);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onVideoSizeChanged(VideoSize videoSize) {
        Player.Listener.super.onVideoSizeChanged(videoSize);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onVolumeChanged(float volume) {
        Player.Listener.super.onVolumeChanged(volume);
    }

    /**
     * List-based cue overload beside onCues(CueGroup); both only run the defaults.
     */
    @Override // androidx.media3.common.Player.Listener
    public final void onCues(List cues) {
        Player.Listener.super.onCues(cues);
    }

    /**
     * Three-argument discontinuity callback beside the one-argument form; neither changes UI
     * state.
     */
    @Override // androidx.media3.common.Player.Listener
    public final void onPositionDiscontinuity(Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int reason) {
        Player.Listener.super.onPositionDiscontinuity(positionInfo, positionInfo2, reason);
    }
}
