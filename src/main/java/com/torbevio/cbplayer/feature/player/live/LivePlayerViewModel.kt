/*
 * Plays live channels on a pooled ExoPlayer and publishes everything the screen shows through one
 * StateFlow of LivePlayerUiState. The public calls (playChannel, changeChannel, reconnect, retry)
 * refresh the channel from the cached catalogue, build a MediaItem from the resolved stream URL
 * and hand it to the player. The player's listener then feeds buffering, ready, track and error
 * events back into that state. Errors are sorted into invalid content, recoverable network faults
 * and fatal ones: the first two go through scheduleRetry with growing delays and a limit, and a
 * fatal one may start a single automatic reconnect. Several watchdog, retry, poll and EPG jobs
 * share the ViewModel scope, and each new one replaces the one before it. Track and subtitle
 * choices flow both ways between the player and the settings repository.
 */
package com.torbevio.cbplayer.feature.player.live

import android.content.Context
import android.util.Log
import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException
import app.core.AccountRepository
import app.core.BaseViewModel
import app.core.DeviceCapabilityDetector
import app.core.DomainResolver
import app.core.ExoPlayerPool
import app.core.FavoritesRepository2
import app.core.LiveCatalogStore
import app.core.LivePlayerUiState
import app.core.PlaybackAnalytics
import app.core.PlaybackReportManager
import app.core.ResolveFailure
import app.core.ResolveSuccess
import app.core.SettingsRepository
import app.core.StreamItem
import app.core.StreamType
import app.core.StreamUrlFormat
import app.core.StreamUrlResolver
import app.core.UrlRedactor
import app.core.XtreamCatalogSyncManager
import app.core.XtreamContentRepository
import app.core.copy
import app.core.toXtreamChannel
import com.cbplayer.wrplay.BuildConfig
import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.core.cache.PlayerSettingsState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale
import javax.inject.Inject

/**
 * Hilt injects all collaborators. The application context is used only to read string resources
 * for error messages, so holding it does not tie the ViewModel to a screen.
 */
@HiltViewModel
class LivePlayerViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val xtreamRepository: XtreamContentRepository,
    private val xtreamCatalogSyncManager: XtreamCatalogSyncManager,
    private val playerSettingsStore: SettingsRepository,
    private val exoPlayerPool: ExoPlayerPool,
    private val liveCatalogStore: LiveCatalogStore,
    private val liveFavoritesRepository: FavoritesRepository2,
    private val accountsStore: AccountRepository,
    private val deviceCapabilityDetector: DeviceCapabilityDetector,
    private val playbackReportManager: PlaybackReportManager,
) : BaseViewModel() {

    companion object {
        private const val TAG = "LivePlayerViewModel"
        private const val MAX_ZAP_ATTEMPTS = 3
        /**
         * Retry limit for a channel whose stream has not reached READY yet. A channel that has
         * played gets 10 instead.
         */
        private const val DEFAULT_RETRY_LIMIT = 3
        /**
         * Added to the retry limit while the channel counts as recently playing. For example, 3 +
         * 5 = 8 before first playback, or 10 + 5 = 15 after it.
         */
        private const val RETRY_BONUS = 5
        /**
         * Window of 180,000 ms after the latest READY stamp in lastErrorTimeMs during which the
         * channel counts as recently playing. It gates both the retry bonus and the automatic
         * post-fatal reconnect.
         */
        private const val RECENT_ERROR_WINDOW_MS = 3 * 60_000L
        /**
         * The first READY stamp must be at least this old, so a stream that fails within 3 s of
         * starting earns no bonus retries and no automatic reconnect.
         */
        private const val MIN_PLAYBACK_ELAPSED_MS = 3_000L
        /**
         * Delay for startStartupWatch. Once the player enters BUFFERING, a retry follows 30 s
         * later unless READY or another path cancels channelJob first.
         */
        private const val STALL_TIMEOUT_MS = 30_000L
        /**
         * Number of consecutive 5 s polls without progress before the stall poll retries, which
         * comes to about 20 s.
         */
        private const val STALL_CHECK_COUNT = 4
        /**
         * 20 s limit shared by the zap timeout, the first-play timeout and the recovery watch.
         */
        private const val PLAYBACK_TIMEOUT_MS = 20_000L
        /**
         * Interval of the stall poll loop. It is also the minimum spacing between two
         * lastBurstTimeMs updates in scheduleRetry.
         */
        private const val BURST_WINDOW_MS = 5_000L
        /**
         * Delay after which startStallDetector gives back a full retry budget, provided the stream
         * has shown progress by then.
         */
        private const val RETRY_RESET_MS = 60_000L

        /**
         * Kept in the companion object, so it is shared by every instance and marked volatile.
         * When true, a first attempt with AUTO format is rewritten from .m3u8 to .ts in
         * buildStreamRequest.
         */
        @Volatile private var tsPreferred: Boolean = false
    }

    /**
     * Replaced on every loadEpg call, so only the newest EPG fetch can write programme fields.
     */
    private var epgJob: Job? = null
    /**
     * A single watchdog slot shared by startPlaybackTimeout, startStartupWatch and
     * startRecoveryWatch. Starting one cancels the previous one, and READY cancels whichever is
     * armed.
     */
    private var channelJob: Job? = null
    /**
     * The pending, possibly delayed retry. scheduleRetry replaces it, so retry triggers that
     * overlap never stack.
     */
    private var retryJob: Job? = null
    private var preloadJob: Job? = null
    /**
     * The stall poll loop started by startBuffering. A fatal error cancels it so that it cannot
     * retry against a cleared player.
     */
    private var statsJob: Job? = null
    /**
     * Set to the current time by recordErrorTime, which in this class runs on every STATE_READY.
     * It is cleared by playChannel and by a seamless switch.
     */
    @Volatile private var lastErrorTimeMs: Long? = null
    /**
     * Set only by the first recordErrorTime call after a reset, so it marks the first READY of the
     * current session.
     */
    @Volatile private var firstAttemptTimeMs: Long? = null
    /**
     * Written by scheduleRetry once the count passes the base limit during a recently-playing
     * burst, at most once every BURST_WINDOW_MS.
     */
    @Volatile private var lastBurstTimeMs: Long = 0L
    /**
     * Player position seen at the previous poll. A poll whose position is unchanged counts toward
     * a stall.
     */
    @Volatile private var lastProgressMs: Long = 0L
    /**
     * Consecutive polls without progress. It returns to 0 on any progress, on a pause, or after it
     * triggers a retry.
     */
    @Volatile private var stallCount: Int = 0
    /**
     * True from startZap until READY, resetZap or endSession. While it is set, scheduleRetry and
     * logError end the session instead of retrying or reporting on their own.
     */
    @Volatile private var zapInProgress = false
    /**
     * Fires endSession 20 s after a zap starts unless READY cancels it first through
     * cancelZapIfActive.
     */
    private var zapTimeoutJob: Job? = null
    /**
     * streamId of the channel that already got an automatic post-fatal reconnect.
     * checkFatalRecovery skips that channel until resetZap or cancelZapIfActive clears this value.
     */
    @Volatile private var lastRetriedChannelId: Int? = null
    // Invalid-content errors in a row, reset on READY.
    private var contentRetryCount = 0

    // Stall detection
    private var stallWatchJob: Job? = null
    /**
     * Active player taken from exoPlayerPool. It is returned to the pool on a seamless switch or
     * in onCleared, but not by stopPlayback.
     */
    private var player: ExoPlayer? = null
    /**
     * Kept so that exactly this listener can be removed before the player is replaced or released.
     */
    private var playerListener: Player.Listener? = null
    /**
     * Second pooled player used by switchChannelWithPreload. switchToPreloadedChannel promotes it
     * to player and then clears this reference.
     */
    private var preloadPlayer: ExoPlayer? = null
    private var preloadListener: Player.Listener? = null
    private var audioLanguageApplied: Boolean = false
    private var textLanguageApplied: Boolean = false
    private var trackSelectionDone: Boolean = false
    private var subtitleSelectionDone: Boolean = false
    /**
     * Latest snapshot from the settings flow. It stays null until the first emission, and the
     * track methods treat null as nothing stored.
     */
    private var settings: PlayerSettingsState? = null
    /**
     * Last Tracks reported by the listener. preparePlayback clears it, so syncSubtitleEnabled does
     * nothing until the new stream reports its tracks.
     */
    private var currentTracks: Tracks? = null
    /**
     * Makes applySubtitleTrackSelection take effect only once per prepared stream. preparePlayback
     * resets it to false.
     */
    private var subtitleOverrideApplied: Boolean = false
    /**
     * Records whether the player was actually playing when the host paused. onHostResumed reads
     * it.
     */
    private var wasPlayingBeforePause: Boolean = false
    /**
     * Set only when onHostPaused paused the player itself, so onHostResumed never starts a player
     * the user had paused.
     */
    private var resumeAfterPause: Boolean = false
    /**
     * Id returned by the last startReport call. onCleared passes it to finishReport, and it is 0
     * if no report was started.
     */
    private var reportId: Long = 0L

    /**
     * Every update is a copy of the current value with a few fields changed, so fields not named
     * in a copy keep their earlier values.
     */
    private val uiStateFlow = MutableStateFlow(LivePlayerUiState())
    val uiState: StateFlow<LivePlayerUiState> = uiStateFlow.asStateFlow()
    private val visibleFlow = MutableStateFlow(true)
    val visibleState: StateFlow<Boolean> = visibleFlow.asStateFlow()
    /**
     * Starts true and afterwards mirrors the inverse of the stored miniPlayerDisabled flag.
     */
    private val miniPlayerFlow = MutableStateFlow(true)
    val miniPlayerState: StateFlow<Boolean> = miniPlayerFlow.asStateFlow()

    /**
     * Collects settings for the whole life of the ViewModel. Each emission updates the mini-player
     * flag, caches the snapshot and reapplies language and subtitle preferences to a live player.
     */
    init {
        viewModelScope.launch {
            playerSettingsStore.settings.collect { state ->
                miniPlayerFlow.value = !state.miniPlayerDisabled // LivePlayerCollector kind 0
                settings = state
                player?.let { applyLanguagePreferences(it, state) }
            }
        }
    }

    /**
     * Built here rather than injected. onCleared clears its cache.
     */
    private val streamUrlResolver = StreamUrlResolver()
    private val analytics = PlaybackAnalytics()
    /**
     * Replaced by the account's favourites key once loadUserKey returns a non-blank value.
     * toggleFavorite and sendPlaybackReport use whatever value is here at the moment they run.
     */
    private var userKey: String = "temp_user_key"
    private val maxPreloadCount by lazy { BuildConfig.LIVE_PRELOAD_POOL_SIZE }
    /**
     * Reads the same build flag as livePreloadEnabled.
     */
    private val fastZapEnabled by lazy { BuildConfig.FEATURE_LIVE_PRELOAD }
    private val livePreloadEnabled by lazy { BuildConfig.FEATURE_LIVE_PRELOAD }

    /**
     * Kotlin runs property initialisers and init blocks in declaration order, so this block runs
     * after the resolver, analytics and lazy flags above it exist.
     */
    init {
        // Reading the lazy property forces the build flag to be evaluated during construction.
        livePreloadEnabled
        viewModelScope.launch {
            // The key arrives asynchronously. A null result keeps the current userKey.
            loadUserKey()?.let { userKey = it }
        }
        // Starts a catalogue sync in the background while the ViewModel is being built.
        startInitialRefresh()
    }

    /**
     * HTTP statuses for which retryableHttpCode returns the code. Such a code becomes the
     * errorCode of a fatal error, and together with playback progress it also makes the error
     * recoverable.
     */
    private val retryableHttpCodes = setOf(404, 408, 500, 502, 503, 504)

    /**
     * Runs on every track-selection parameter change, including those made by
     * applyLanguagePreferences. It writes the subtitles-enabled flag only when the stream has text
     * tracks and the value differs from the snapshot, or no snapshot exists yet. For example,
     * turning subtitles off puts TEXT in disabledTrackTypes, so enabled becomes false, and a
     * stored true is overwritten with false.
     */
    private fun syncSubtitleEnabled(parameters: TrackSelectionParameters) {
        val tracks = currentTracks ?: return
        val w = settings
        if (tracks.hasTrackType(C.TRACK_TYPE_TEXT)) {
            val enabled = !parameters.disabledTrackTypes.contains(C.TRACK_TYPE_TEXT)
            val current = w?.subtitlesEnabledByDefault
            if (w == null || enabled != current) {
                viewModelScope.launch {
                    playerSettingsStore.updateSubtitlesEnabledByDefault(enabled)
                }
            }
        }
    }

    /**
     * Writes back to settings what the player actually chose: the selected audio and text
     * languages, whether subtitles are on, and the selected text track's position. Each value is
     * written in its own coroutine and only when it differs from the snapshot, so repeated track
     * events with the same choice write nothing.
     */
    private fun applyTrackPreferences(player: ExoPlayer, tracks: Tracks) {
        val w = settings
        val audioLang = tracks.findLanguageFromTracks(C.TRACK_TYPE_AUDIO)
        val textLang = tracks.findLanguageFromTracks(C.TRACK_TYPE_TEXT)
        val hasTextTracks = tracks.hasTrackType(C.TRACK_TYPE_TEXT)
        val isDisabledExplicitly = player.trackSelectionParameters.disabledTrackTypes.contains(C.TRACK_TYPE_TEXT)
        val subtitlesEnabled = hasTextTracks && !isDisabledExplicitly

        // With no snapshot, the comparison is against null, so any detected language is written.
        if (audioLang != null && audioLang != (w?.preferredAudioLanguage)) {
            viewModelScope.launch {
                playerSettingsStore.updatePreferredAudioLanguage(audioLang)
            }
        }
        if (textLang != null && textLang != (w?.preferredTextLanguage)) {
            viewModelScope.launch {
                playerSettingsStore.updatePreferredTextLanguage(textLang)
            }
        }
        // A Boolean compared with a null snapshot is always unequal, so before the first settings
        // emission the flag is written whenever text tracks exist.
        if (hasTextTracks && subtitlesEnabled != w?.subtitlesEnabledByDefault) {
            viewModelScope.launch {
                playerSettingsStore.updateSubtitlesEnabledByDefault(subtitlesEnabled)
            }
        }

        // The pair holds the index of the group among text groups only, then the track index
        // within that group. For groups [video, text, audio, text with track 1 selected], the
        // result is (1, 1).
        val selectedText = tracks.findSelectedTextTrack()
        if (selectedText != null) {
            val groupOrdinal = selectedText.first
            val trackIndex = selectedText.second
            if (w == null || !w.hasSelectedTextTrack || w.selectedTextGroupOrdinal != groupOrdinal || w.selectedTextTrackIndex != trackIndex) {
                viewModelScope.launch {
                    playerSettingsStore.updateSelectedTextTrack(groupOrdinal, trackIndex)
                }
            }
        }
    }

    /**
     * Restores the stored subtitle track once per stream. It returns without marking itself done
     * when no settings are loaded yet or subtitles are disabled, so a later tracks event tries
     * again. Every other path marks it done.
     */
    private fun applySubtitleTrackSelection(player: ExoPlayer, tracks: Tracks) {
        if (subtitleOverrideApplied) return
        val w = settings ?: return

        if (player.trackSelectionParameters.disabledTrackTypes.contains(C.TRACK_TYPE_TEXT)) return

        // Existing text overrides are cleared first, so each exit below leaves no override from
        // the previous stream behind.
        val builder = player.trackSelectionParameters
            .buildUpon()
            .clearOverridesOfType(C.TRACK_TYPE_TEXT)

        // Nothing stored: the player keeps its own text selection with the overrides removed.
        if (!w.hasSelectedTextTrack) {
            player.trackSelectionParameters = builder.build()
            subtitleOverrideApplied = true
            return
        }

        val targetOrdinal = w.selectedTextGroupOrdinal
        val targetIndex = w.selectedTextTrackIndex
        val group = tracks.findTextGroup(targetOrdinal)
        // The stored position does not exist in this stream, for example ordinal 2 when only one
        // text group is present, so no override is set.
        if (group == null || targetIndex !in 0 until group.length) {
            player.trackSelectionParameters = builder.build()
            subtitleOverrideApplied = true
            return
        }

        val preferredLang = w.preferredTextLanguage.takeIf { it.isNotBlank() }
        val trackLang = group.getTrackFormat(targetIndex).language
        val preferredNorm = preferredLang.normalizeLanguage()
        val trackNorm = trackLang.normalizeLanguage()

        // A stored position that points at a track in another language is ignored. For example,
        // preferred "pt-BR" normalises to "pt" and a track tagged "en" stays "en", so they do not
        // match. If either language is unknown, the override is applied anyway.
        if (preferredNorm != null && trackNorm != null && preferredNorm != trackNorm) {
            player.trackSelectionParameters = builder.build()
            subtitleOverrideApplied = true
            return
        }

        // If building or applying the override throws, the code falls back to parameters with the
        // overrides cleared, and the selection still counts as done.
        try {
            player.trackSelectionParameters = builder
                .setOverrideForType(
                    TrackSelectionOverride(group.mediaTrackGroup, targetIndex)
                )
                .build()
            subtitleOverrideApplied = true
        } catch (_: Exception) {
            player.trackSelectionParameters = builder.build()
            subtitleOverrideApplied = true
        }
    }

    /**
     * Null, blank and "und" become null. Otherwise the tag is lowercased and cut at the first '-'
     * or '_', so "PT-br" gives "pt" and "en_US" gives "en".
     */
    private fun String?.normalizeLanguage(): String? {
        if (this.isNullOrBlank() || this == "und") return null
        return this.lowercase(Locale.ROOT).substringBefore('-').substringBefore('_')
    }

    /**
     * Ignores its argument. It stamps lastErrorTimeMs on every call and firstAttemptTimeMs only on
     * the first call since a reset. When the stream comes back after at least one retry, it also
     * arms the 60 s timer that restores the retry budget.
     */
    private fun recordErrorTime(message: String) {
        val now = System.currentTimeMillis()
        lastErrorTimeMs = now
        if (firstAttemptTimeMs == null) {
            firstAttemptTimeMs = now
        }
        if (uiStateFlow.value.retryCount > 0) {
            startStallDetector()
        }
    }

    /**
     * A blank stored language becomes null, which removes that preference from the player. The
     * text track type is disabled whenever subtitlesEnabledByDefault is false.
     */
    private fun applyLanguagePreferences(player: ExoPlayer, state: PlayerSettingsState) {
        val audioLang = state.preferredAudioLanguage.takeIf { it.isNotBlank() }
        val textLang = state.preferredTextLanguage.takeIf { it.isNotBlank() }
        val subtitlesEnabled = state.subtitlesEnabledByDefault

        player.trackSelectionParameters = player.trackSelectionParameters
            .buildUpon()
            .setPreferredAudioLanguage(audioLang)
            .setPreferredTextLanguage(textLang)
            .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, !subtitlesEnabled)
            .build()
    }

    /**
     * Replaces the channel with the cached catalogue entry that has the same streamId, keeping
     * customSid and the programme fields of the given item. It returns the given item unchanged
     * for a timeshift address, when no entry matches, or when reading the catalogue throws.
     */
    private suspend fun refreshChannelFromCatalog(original: StreamItem): StreamItem {
        // A catch-up programme's address (the panel's timeshift) is no catalogue address: it stays.
        if (original.directSource?.contains("/timeshift/") == true) return original
        return try {
            val cachedChannels = liveCatalogStore.channels.first()
            val updated = cachedChannels.firstOrNull { it.streamId == original.streamId }
            if (updated == null) {
                return original
            }
            val refreshed = StreamItem.fromCatalog(updated.toXtreamChannel(), original.customSid).copy(
                currentProgram = original.currentProgram,
                currentProgramDescription = original.currentProgramDescription,
                nextProgram = original.nextProgram
            )
            val oldSource = original.directSource
            val newSource = refreshed.directSource
            if (oldSource != newSource) {
                withoutCredentials(oldSource)
                withoutCredentials(newSource)
            }
            refreshed
        } catch (e: Exception) {
            original
        }
    }

    /**
     * Chooses the format and URL passed to the resolver. Retries and explicit formats always keep
     * directSource as it is. Only a first AUTO attempt with tsPreferred set is rewritten, so
     * ".../123.m3u8" becomes ".../123.ts" with format TS, while a null or blank source passes
     * through with format TS.
     */
    private fun buildStreamRequest(
        channel: StreamItem,
        isRetry: Boolean,
        preferredFormat: StreamUrlFormat
    ): Pair<StreamUrlFormat, String?> {
        if (isRetry) {
            return Pair(preferredFormat, channel.directSource)
        }
        if (preferredFormat != StreamUrlFormat.AUTO) {
            return Pair(preferredFormat, channel.directSource)
        }
        if (!tsPreferred) {
            return Pair(preferredFormat, channel.directSource)
        }
        val currentSource = channel.directSource
        val substituted = if (currentSource != null && currentSource.isNotBlank() && currentSource.contains(".m3u8", ignoreCase = true)) {
            currentSource.replace(".m3u8", ".ts", ignoreCase = true)
        } else {
            currentSource
        }
        return Pair(StreamUrlFormat.TS, substituted)
    }

    /**
     * Starts a reconnect session. While one runs, further calls do nothing. It cancels the pending
     * retry and the watchdog and shows the reconnecting state. It also arms a 20 s timeout that
     * ends the session as fatal unless READY arrives first, then reloads the channel on the
     * current player as a retry.
     */
    private fun startZap(channel: StreamItem, reason: String) {
        if (zapInProgress) return
        zapInProgress = true
        val channelName = channel.name

        retryJob?.cancel()
        cancelChannelJob()
        uiStateFlow.value = uiStateFlow.value.copy(isReconnecting = true)

        zapTimeoutJob?.cancel()
        zapTimeoutJob = viewModelScope.launch {
            delay(PLAYBACK_TIMEOUT_MS)
            endSession("timeout")
        }

        viewModelScope.launch {
            // The preload player is released before the reload, and that call also cancels
            // channelJob again.
            releasePreloadPlayer()
            val refreshed = refreshChannelFromCatalog(channel)
            preparePlayback(refreshed, isRetry = true)
        }
    }

    /**
     * Returns null when no account config is stored, when the resolver fails, or when anything
     * throws. Cancellation is rethrown, so a superseded job is not reported as a build failure.
     * The account config must exist even when an override URL is given.
     */
    private suspend fun buildMediaItem(
        channel: StreamItem,
        isRetry: Boolean,
        overrideStreamUrl: String? = null,
        overrideStreamType: StreamType? = null,
        preferredFormat: StreamUrlFormat = StreamUrlFormat.AUTO,
        forceMimeType: Boolean = true
    ): MediaItem? {
        return try {
            val credentials = xtreamRepository.loadAccountConfig() ?: run {
                return null
            }
            val request = buildStreamRequest(channel, isRetry, preferredFormat)
            val finalFormat = request.first
            val initialUrl = request.second
            val resolved = if (overrideStreamUrl.isNullOrBlank()) {
                when (val result = streamUrlResolver.resolve(credentials, channel.streamId, initialUrl, finalFormat)) {
                    is ResolveSuccess -> Pair(result.url, result.streamType)
                    is ResolveFailure -> return null
                }
            } else {
                // Without an explicit type, the override URL's type is guessed from its suffix
                // first, then from substrings. For example, "h/live.m3u8?x=1" does not end in
                // .m3u8 but contains "m3u8", so it is HLS, and "a.ts?tok" matches ".ts?", so it is
                // TS.
                val type = overrideStreamType ?: when {
                    overrideStreamUrl.endsWith(".m3u8", ignoreCase = true) -> StreamType.HLS
                    overrideStreamUrl.endsWith(".ts", ignoreCase = true) -> StreamType.TS
                    overrideStreamUrl.endsWith(".mpd", ignoreCase = true) -> StreamType.DASH
                    overrideStreamUrl.endsWith(".mkv", ignoreCase = true) -> StreamType.MKV
                    overrideStreamUrl.endsWith(".webm", ignoreCase = true) -> StreamType.WEBM
                    overrideStreamUrl.contains("m3u8", ignoreCase = true) -> StreamType.HLS
                    overrideStreamUrl.contains(".ts?", ignoreCase = true) -> StreamType.TS
                    overrideStreamUrl.contains(".mpd?", ignoreCase = true) -> StreamType.DASH
                    else -> StreamType.UNKNOWN
                }
                Pair(overrideStreamUrl, type)
            }
            finishMediaItem(resolved.first, resolved.second, forceMimeType)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            null
        }
    }

    /**
     * A MIME type is set only for HLS, TS and DASH, and only when forceMimeType is true. Any other
     * type is left for ExoPlayer to infer from the URI and content.
     */
    private fun finishMediaItem(url: String, type: StreamType, forceMimeType: Boolean): MediaItem {
        UrlRedactor.redactUrl(url)
        type.toString()
        val builder = MediaItem.Builder().setUri(url)
        if (forceMimeType) {
            when (type) {
                StreamType.HLS -> builder.setMimeType(MimeTypes.APPLICATION_M3U8)
                StreamType.TS -> builder.setMimeType(MimeTypes.VIDEO_MP2T)
                StreamType.DASH -> builder.setMimeType(MimeTypes.APPLICATION_MPD)
                else -> {
                }
            }
        }
        return builder.build()
    }

    /**
     * Clears zap state unconditionally, unlike cancelZapIfActive, which acts only while a zap
     * runs. Clearing lastRetriedChannelId lets the channel earn another automatic reconnect.
     */
    private fun resetZap() {
        zapInProgress = false
        zapTimeoutJob?.cancel()
        zapTimeoutJob = null
        lastRetriedChannelId = null
        if (uiStateFlow.value.isReconnecting) {
            uiStateFlow.value = uiStateFlow.value.copy(isReconnecting = false)
        }
    }

    /**
     * A non-blank directSource is returned as is. Otherwise the repository resolves the live URL
     * by streamId, and any exception gives null.
     */
    private suspend fun resolveChannelUrl(channel: StreamItem): String? {
        return try {
            channel.directSource?.takeIf { it.isNotBlank() }?.let { directUrl ->
                return directUrl
            }
            xtreamRepository.resolveLiveUrl(channel.streamId)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Stops the EPG, watchdog, retry, stall-poll and 60 s reset jobs, and clears any zap session
     * through resetZap. The preload player is left for callers to release.
     */
    private fun cancelAllJobs() {
        epgJob?.cancel()
        channelJob?.cancel()
        retryJob?.cancel()
        resetZap()
        statsJob?.cancel()
        stallWatchJob?.cancel()
    }

    /**
     * A one-shot 60 s timer. If the stream has shown progress by then, retryCount goes back to 0,
     * so a channel that recovered gets its full budget again. While the timer is pending, further
     * calls do nothing.
     */
    private fun startStallDetector() {
        if (stallWatchJob?.isActive == true) return
        stallWatchJob = viewModelScope.launch {
            delay(RETRY_RESET_MS)
            if (hasPlaybackProgress()) {
                uiStateFlow.value = uiStateFlow.value.copy(retryCount = 0)
            }
        }
    }

    /**
     * Hands playback over to an already-prepared player. Listeners come off both players, the old
     * player goes back to the pool, and the new one becomes player with a fresh listener. The
     * state is then reset as for a new channel.
     */
    private suspend fun switchToPreloadedChannel(newChannel: StreamItem, newPlayer: ExoPlayer) {
        preloadListener?.let { listener ->
            newPlayer.removeListener(listener)
        }
        preloadListener = null
        val oldPlayer = player
        val oldListener = playerListener
        if (oldListener != null && oldPlayer != null) {
            oldPlayer.removeListener(oldListener)
        }
        playerListener = null
        if (oldPlayer != null) {
            exoPlayerPool.release(oldPlayer)
        }
        player = newPlayer
        preloadPlayer = null
        updatePlayerListener()
        analytics.logEvent("channel_change_seamless")
        analytics.logChannelPlayed(newChannel)

        // Duração da troca, medida desde o início do zapping
        val zapDuration = uiStateFlow.value.zapStartedAt?.let { System.currentTimeMillis() - it }
        // For example, zapStartedAt 1,000 and now 1,350 give lastZapDurationMs 350. When no zap
        // start was recorded, it is null.
        uiStateFlow.value = uiStateFlow.value.copy(
            currentChannel = newChannel,
            player = newPlayer,
            isLoading = false,
            isBuffering = false,
            isPlaying = true,
            // The new channel has not played yet: READY says when it does.
            hasStartedPlayback = false,
            isZapping = false,
            pendingChannel = null,
            currentProgram = newChannel.currentProgram,
            nextProgram = newChannel.nextProgram,
            isPreloadReady = false,
            preloadPlayer = null,
            errorMessage = null,
            retryCount = 0,
            isFatal = false,
            lastZapDurationMs = zapDuration
        )
        // The timing stamps and stall counters restart, so retry limits and automatic reconnects
        // judge only the new channel.
        lastErrorTimeMs = null
        firstAttemptTimeMs = null
        lastBurstTimeMs = 0L
        lastProgressMs = 0L
        stallCount = 0
        stallWatchJob?.cancel()
        stallWatchJob = null
        retryJob?.cancel()
        audioLanguageApplied = false
        textLanguageApplied = false
        trackSelectionDone = false
        subtitleSelectionDone = false
        channelJob?.cancel()
        // The running poll is cancelled so that startBuffering below, which does nothing while a
        // poll is active, starts a new loop.
        if (statsJob?.isActive == true) {
            statsJob?.cancel()
        }
        startBuffering()
        loadEpg(newChannel)
    }

    /**
     * Libera o player preload
     */
    private suspend fun releasePreloadPlayer() {
        // The listener is removed before the player goes back to the pool, so the pooled player
        // stops reporting into this ViewModel.
        preloadListener?.let { listener ->
            preloadPlayer?.removeListener(listener)
        }
        preloadListener = null

        preloadPlayer?.let { player ->
            exoPlayerPool.release(player)
        }
        preloadPlayer = null

        uiStateFlow.value = uiStateFlow.value.copy(
            isPreloadReady = false,
            preloadPlayer = null
        )

        // Also cancels any pending watchdog, so a timeout armed for the previous stream cannot
        // retry after the switch.
        channelJob?.cancel()
    }

    /**
     * Log seguro de URL, mascarando parâmetros sensíveis (hmac, token, exp) como ***
     */
    private fun withoutCredentials(url: String?): String {
        // A blank or null URL gives "<null>", a URL without a query is returned unchanged, and a
        // parse failure gives "<unparseable>".
        if (url.isNullOrBlank()) return "<null>"
        return try {
            val uri = url.toUri()
            val paramNames = try { uri.getQueryParameterNames() } catch (e: Throwable) { emptySet<String>() }
            if (paramNames.isEmpty()) return url
            val sensitiveParams = setOf("token", "hmac", "sig", "signature", "exp", "password", "pass", "user-agent")
            val builder = uri.buildUpon().clearQuery()
            for (param in paramNames) {
                val values = try { uri.getQueryParameters(param) } catch (e: Throwable) { emptyList<String>() }
                for (value in values) {
                    // Names are matched case-insensitively and every value of a repeated name is
                    // kept. For example, token=abcdef becomes token=ab***ef, token=abc becomes
                    // token=***, and id=7 is left as it is.
                    val safeValue = if (sensitiveParams.contains(param.lowercase())) {
                        if (value.length <= 4) "***" else value.take(2) + "***" + value.takeLast(2)
                    } else value
                    builder.appendQueryParameter(param, safeValue)
                }
            }
            builder.build().toString()
        } catch (e: Exception) {
            "<unparseable>"
        }
    }

    /**
     * Cancela o job do canal atual
     */
    private fun cancelChannelJob() {
        channelJob?.cancel()
        channelJob = null
    }

    /**
     * Centraliza o tratamento de erros
     */
    private fun logError(message: String, errorCode: Int? = null, isFatal: Boolean) {
        // During a reconnect session, an error ends the session as fatal instead of being shown on
        // its own.
        if (zapInProgress) {
            endSession("handleError: $message")
            return
        }
        val state = uiStateFlow.value
        val currentUrl = state.streamUrl
        val currentChannel = state.currentChannel
        val channelName = currentChannel?.name ?: "Unknown"
        val isPlaying = state.isPlaying
        val isBuffering = state.isBuffering
        val isLoading = state.isLoading

        channelName.let { "💥 Canal: $it" }
        currentUrl
        isPlaying
        isBuffering
        isLoading
        state.hasStartedPlayback
        state.isZapping
        state.retryCount
        player?.playbackState
        player?.bufferedPosition?.let { "${it}ms" }
        player?.currentPosition?.let { "${it}ms" }
        player?.isPlaying
        // The pending watchdog is dropped, so it cannot start a retry after the error is shown.
        cancelChannelJob()

        // Se for fatal, limpamos o player; its stall watch would retry it.
        if (isFatal) {
            player?.stop()
            player?.clearMediaItems()
            statsJob?.cancel()
        }

        uiStateFlow.value = uiStateFlow.value.copy(
            isLoading = false,
            isBuffering = false,
            isPlaying = false,
            isZapping = false,
            isRetrying = false,
            errorMessage = message,
            isFatal = isFatal,
            errorCode = errorCode
        )
        // After a fatal error, checkFatalRecovery may still start one automatic reconnect if the
        // channel played recently.
        if (isFatal) {
            checkFatalRecovery()
        }
    }

    private fun handleSubtitleSelection(tracks: Tracks) {
        val audioGroups = tracks.groups.filter { it.type == C.TRACK_TYPE_AUDIO }
        audioGroups.size
        if (audioGroups.isEmpty()) return
        audioGroups.forEachIndexed { _, group ->
            group.isAdaptiveSupported
            for (i in 0 until group.length) {
                group.getTrackFormat(i)
                group.isTrackSelected(i)
            }
        }
        audioGroups.any { group -> (0 until group.length).any { group.isTrackSelected(it) } }
    }

    /**
     * For example, "Sport² FHD H.265" becomes "Sport": the quality tag, the codec and the
     * superscript each turn into spaces, then the spaces collapse. \p{Punct} in Java regex covers
     * ASCII punctuation only, so accented letters stay.
     */
    private fun normalizeChannelName(channelName: String): String {
        // Remove marcas de qualidade, codecs, sobrescritos e pontuação do nome
        val cleaned = channelName
            .replace(Regex("(?i)\\b(FULL\\s*HD|FULLHD|FHD|HD|SD)\\b"), " ")
            .replace(Regex("(?i)\\b(H\\.?\\s*26[45]|X\\s*26[45]|HEVC|AVC)\\b"), " ")
            .replace(Regex("[\u00b2\u00b3\u00b9\u2070\u2074\u2075\u2076\u2077\u2078\u2079]"), " ")
            .replace(Regex("[\\p{Punct}]"), " ")
        return cleaned.replace(Regex("\\s+"), " ").trim()
    }

    /**
     * Keeps exactly one listener from this ViewModel on the current player. The player is also
     * published in the state so the view can bind to it.
     */
    private fun updatePlayerListener() {
        // Remove listener anterior se houver
        playerListener?.let { oldListener ->
            player?.removeListener(oldListener)
        }
        playerListener = null

        // Cria novo listener
        val newListener: Player.Listener = createPlayerListener()

        player?.addListener(newListener)
        playerListener = newListener
        uiStateFlow.value = uiStateFlow.value.copy(player = player)
    }

    /**
     * Verifica se o usuário pode reproduzir conteúdo ao vivo.
     * Em caso de erro retorna false.
     */
    private suspend fun checkPlaybackAllowed(): Boolean {
        return try {
            xtreamCatalogSyncManager.contentFlags.live
        } catch (e: Exception) {
            false
        }
    }

    /**
     * A polling loop that runs every 5 s. Four checks in a row with the player set to play but not
     * playing and its position unchanged (about 20 s) count as a stall and schedule a retry; a
     * paused player never stalls. Starting it again while it is active does nothing.
     */
    private fun startBuffering() {
        // Starting it again while active keeps the running loop and its counters.
        if (statsJob?.isActive == true) {
            return
        }
        statsJob?.cancel()
        statsJob = viewModelScope.launch {
            while (isActive) {
                delay(BURST_WINDOW_MS)
                // While no player exists, the poll skips the iteration without changing
                // stallCount.
                val exo = player ?: continue
                val position = exo.currentPosition
                // Playing, not wanting to play, or a moved position all reset the count. For
                // example, with playWhenReady true, not playing and position 5,000 ms at four
                // polls in a row, the count goes 1, 2, 3, 4 and a retry is scheduled.
                if (exo.isPlaying || !exo.playWhenReady || position != lastProgressMs) {
                    stallCount = 0
                } else {
                    stallCount++
                }
                lastProgressMs = position
                if (stallCount >= STALL_CHECK_COUNT) {
                    // Reset before retrying, so another stall needs four new polls.
                    stallCount = 0
                    uiStateFlow.value.currentChannel?.let { scheduleRetry(it, "stall") }
                }
            }
        }
    }

    /**
     * The callbacks act through the player field and the shared state, not through the player that
     * raised the event.
     */
    private fun createPlayerListener(): Player.Listener = object : Player.Listener {
        // The stored subtitle choice is applied before the current selection is written back to
        // settings.
        override fun onTracksChanged(tracks: Tracks) {
            currentTracks = tracks
            val exo = player ?: return
            handleSubtitleSelection(tracks)
            logSubtitleTracks(exo, tracks)
            applySubtitleTrackSelection(exo, tracks)
            applyTrackPreferences(exo, tracks)
        }

        override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
            syncSubtitleEnabled(parameters)
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                // Each entry into BUFFERING restarts the 30 s watchdog and replaces the first-play
                // timeout in the shared slot.
                Player.STATE_BUFFERING -> {
                    uiStateFlow.value = uiStateFlow.value.copy(isBuffering = true)
                    startStartupWatch()
                }
                // A successful start clears the invalid-content counter, the watchdog and any zap
                // session. It also clears a shown error and stamps the time used by the retry
                // bonus and automatic reconnect.
                Player.STATE_READY -> {
                    contentRetryCount = 0
                    cancelChannelJob()
                    cancelZapIfActive()
                    // A stream that plays again (after a retry) no longer shows the error.
                    uiStateFlow.value = uiStateFlow.value.copy(
                        isBuffering = false,
                        isLoading = false,
                        hasStartedPlayback = true,
                        isZapping = false,
                        isRetrying = false,
                        errorMessage = null,
                        errorCode = null,
                        isFatal = false
                    )
                    recordErrorTime("ready")
                }
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            uiStateFlow.value = uiStateFlow.value.copy(isPlaying = isPlaying)
        }

        override fun onPlayerError(error: PlaybackException) {
            val channel = uiStateFlow.value.currentChannel
            // Invalid content (an HTML page for a stream): quick retries, given up after three.
            if (channel != null && isInvalidContent(error)) {
                // The pre-increment makes the first two invalid-content errors retry at once and
                // the third fatal. Only READY resets the counter.
                if (++contentRetryCount < 3) {
                    scheduleRetry(channel, "Conte\u00fado inv\u00e1lido \u2014 retry r\u00e1pido", immediateRetry = true)
                } else {
                    logError(context.getString(R.string.channel_invalid_content), error.errorCode, isFatal = true)
                }
            } else if (channel != null && isRecoverableError(error)) {
                // A recoverable fault retries with the growing delay, and the error code name is
                // passed as the reason.
                scheduleRetry(channel, error.errorCodeName)
            } else {
                // Any other error, or any error with no current channel, is fatal. The shown code
                // is the HTTP status only when it is in retryableHttpCodes.
                val message = if (channel != null) context.getString(R.string.could_not_load_channel, channel.name) else error.message ?: error.errorCodeName
                logError(message, retryableHttpCode(error), isFatal = true)
            }
        }
    }

    /**
     * attemptNumber starts at 1 and the delay doubles each time: 1 gives 1,000 ms, 2 gives 2,000
     * ms, 3 gives 4,000 ms, and 15 gives 16,384,000 ms.
     */
    private fun retryDelayMs(attemptNumber: Int): Long {
        return (1 shl (attemptNumber - 1)) * 1000L
    }

    /**
     * Returns the first selected track with a real language tag among groups of the given type, in
     * group order. "und" and blank tags are skipped.
     */
    private fun Tracks.findLanguageFromTracks(trackType: Int): String? {
        for (group in groups) {
            if (group.type == trackType) {
                for (i in 0 until group.length) {
                    if (group.isTrackSelected(i)) {
                        val language = group.getTrackFormat(i).language
                        if (language != null && language.isNotBlank() && language != "und") {
                            return language
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * The ordinal counts text groups only, so it stays stable when video or audio groups are added
     * or removed.
     */
    private fun Tracks.findSelectedTextTrack(): Pair<Int, Int>? {
        var ordinal = -1
        for (group in groups) {
            if (group.type == C.TRACK_TYPE_TEXT) {
                ordinal++
                for (i in 0 until group.length) {
                    if (group.isTrackSelected(i)) {
                        return Pair(ordinal, i)
                    }
                }
            }
        }
        return null
    }

    /**
     * Inverse of findSelectedTextTrack. A negative ordinal gives null. The && short-circuit means
     * ordinal is incremented only for text groups.
     */
    private fun Tracks.findTextGroup(targetOrdinal: Int): Tracks.Group? {
        if (targetOrdinal < 0) return null
        var ordinal = -1
        for (group in groups) {
            if (group.type == C.TRACK_TYPE_TEXT && ++ordinal == targetOrdinal) {
                return group
            }
        }
        return null
    }

    private fun Tracks.hasTrackType(trackType: Int): Boolean {
        if (groups.isEmpty()) return false
        return groups.any { it.type == trackType }
    }

    /**
     * Only an InvalidResponseCodeException that is the direct cause counts. For example, 503
     * returns 503, while 403 or a wrapped exception returns null.
     */
    private fun retryableHttpCode(error: PlaybackException): Int? {
        val httpError = error.cause as? HttpDataSource.InvalidResponseCodeException
        if (httpError != null) {
            val responseCode = httpError.responseCode
            if (retryableHttpCodes.contains(responseCode)) {
                return responseCode
            }
        }
        return null
    }

    /** The stream's content is no media: an unrecognised container or a playlist without #EXTM3U. */
    private fun isInvalidContent(error: PlaybackException): Boolean =
        error.cause is UnrecognizedInputFormatException || error.errorCode == PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED ||
            error.errorCode == PlaybackException.ERROR_CODE_PARSING_MANIFEST_MALFORMED || error.cause?.message?.contains("EXTM3U") == true

    /**
     * Checks run in order: known network error codes, direct socket causes, retryable HTTP codes,
     * socket causes wrapped in an HTTP data source exception, then text in the cause's message.
     */
    private fun isRecoverableError(error: PlaybackException): Boolean {
        when (error.errorCode) {
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED,
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT,
            PlaybackException.ERROR_CODE_IO_UNSPECIFIED,
            PlaybackException.ERROR_CODE_TIMEOUT -> return true
        }
        val cause = error.cause
        if (cause is SocketTimeoutException || cause is UnknownHostException || cause is SocketException) {
            return true
        }
        // An HTTP 404 or 5xx is retried only after the stream has shown some progress. On a fresh
        // playChannel with nothing buffered yet, it falls through and usually ends as a fatal
        // error carrying that code.
        if (retryableHttpCode(error) != null && hasPlaybackProgress()) {
            return true
        }
        if (cause is HttpDataSource.HttpDataSourceException) {
            val inner = cause.cause
            if (inner is SocketTimeoutException || inner is UnknownHostException || inner is SocketException) {
                return true
            }
        }
        // The message checks ignore case and look only at the direct cause.
        val message = cause?.message
        if (message != null && message.contains("failed to connect", ignoreCase = true)) return true
        if (message != null && message.contains("connection reset", ignoreCase = true)) return true
        if (message != null && message.contains("connection refused", ignoreCase = true)) return true
        if (message != null && message.contains("broken pipe", ignoreCase = true)) return true
        return false
    }

    /**
     * True as soon as any sign of life exists: the channel has started, a READY stamp exists,
     * something is buffered, or the first stamp is at least 3 s old.
     */
    private fun hasPlaybackProgress(): Boolean {
        if (uiStateFlow.value.hasStartedPlayback) return true
        if (lastErrorTimeMs != null) return true
        if ((player?.bufferedPosition ?: 0L) > 0L) return true
        val first = firstAttemptTimeMs
        return first != null && System.currentTimeMillis() - first >= MIN_PLAYBACK_ELAPSED_MS
    }

    /**
     * True only when DomainResolver returns a non-empty domain. Any exception gives false.
     */
    private fun hasAllowedDomain(): Boolean {
        return try {
            DomainResolver.getAllowedDomain().isNotEmpty()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Attaches the listener and starts the stall poll right after taking a player from the pool,
     * so no event from the new player is missed.
     */
    private suspend fun acquireExoPlayer() {
        player = exoPlayerPool.acquire(true)
        player?.let {
            // The identity hash lets pooled instances be told apart in the log.
            Log.d(TAG, "\ud83c\udfac ExoPlayer Live adquirido id=" + System.identityHashCode(it))
        }
        updatePlayerListener()
        startBuffering()
    }

    /**
     * A null, blank or failed lookup gives null, so the caller keeps its current key.
     */
    private suspend fun loadUserKey(): String? {
        return try {
            val key = AccountRepository.favoritesUserKey(accountsStore.getCurrentAccount())
            if (key.isNullOrBlank()) null else key
        } catch (e: Exception) {
            null
        }
    }

    /**
     * A null EPG changes nothing. The result is written only if the current channel still has the
     * same streamId, so a late reply for a previous channel is dropped.
     */
    private fun loadEpg(channel: StreamItem) {
        epgJob?.cancel()
        epgJob = viewModelScope.launch {
            val epg = xtreamRepository.getShortEpg(channel.streamId) ?: return@launch
            val current = uiStateFlow.value
            if (current.currentChannel?.streamId == channel.streamId) {
                uiStateFlow.value = current.copy(
                    currentProgram = epg.currentProgram,
                    nextProgram = epg.nextProgram
                )
            }
        }
    }

    private fun logBufferState(prefix: String) {
        val exo = player ?: return
        val buffered = exo.bufferedPosition - exo.currentPosition
        val bufferedSeconds = buffered.coerceAtLeast(0L) / 1000
    }

    private fun logSubtitleTracks(player: ExoPlayer, tracks: Tracks) {
        val hasTextTracks = tracks.hasTrackType(C.TRACK_TYPE_TEXT)
        player.trackSelectionParameters.disabledTrackTypes.contains(C.TRACK_TYPE_TEXT)
        tracks.findLanguageFromTracks(C.TRACK_TYPE_TEXT)
        val languages = buildSet {
            for (group in tracks.groups) {
                if (group.type == C.TRACK_TYPE_TEXT) {
                    for (i in 0 until group.length) {
                        val language = group.getTrackFormat(i).language
                        if (language != null && language.isNotBlank() && language != "und") {
                            add(language)
                        }
                    }
                }
            }
        }
        languages.sorted().toString()
        if (hasTextTracks) {
            tracks.groups.forEachIndexed { _, group ->
                if (group.type == C.TRACK_TYPE_TEXT) {
                    group.isAdaptiveSupported
                    for (i in 0 until group.length) {
                        group.getTrackFormat(i)
                        group.isTrackSelected(i)
                    }
                }
            }
        }
    }

    /**
     * Grants at most one automatic reconnect per channel. It does nothing during a zap, without a
     * current channel, or after one reconnect for that streamId. For example, with the first READY
     * at 0 s and an error at 100 s, 100 s is within 180 s and at least 3 s, so a zap starts. An
     * error at 2 s starts none.
     */
    private fun checkFatalRecovery() {
        if (zapInProgress) return
        val channel = uiStateFlow.value.currentChannel ?: return
        val lastRetried = lastRetriedChannelId
        if (lastRetried != null && lastRetried == channel.streamId) return
        val now = System.currentTimeMillis()
        val lastError = lastErrorTimeMs
        val firstAttempt = firstAttemptTimeMs
        // Reconexão automática só quando o canal chegou a tocar recentemente
        if (lastError != null && now - lastError <= RECENT_ERROR_WINDOW_MS &&
            firstAttempt != null && now - firstAttempt >= MIN_PLAYBACK_ELAPSED_MS
        ) {
            lastRetriedChannelId = channel.streamId
            startZap(channel, "autom\u00e1tico p\u00f3s-fatal")
        }
    }

    /**
     * Sync runs in its own coroutine, and the player does not wait for it.
     */
    private fun startInitialRefresh() {
        viewModelScope.launch {
            xtreamCatalogSyncManager.syncIfNeeded()
        }
    }

    /**
     * Called on READY: a successful start ends the zap, cancels its timeout and allows a later
     * automatic reconnect for the same channel.
     */
    private fun cancelZapIfActive() {
        if (zapInProgress) {
            zapInProgress = false
            zapTimeoutJob?.cancel()
            zapTimeoutJob = null
            lastRetriedChannelId = null
            if (uiStateFlow.value.isReconnecting) {
                uiStateFlow.value = uiStateFlow.value.copy(isReconnecting = false)
            }
        }
    }

    /**
     * FHD is tested before HD, so "FULL HD" gives FHD. A tag must not be followed by a letter, so
     * "HD2" gives HD while "HDMI" gives none. For example, "News FHD" gives ("News", "FHD").
     */
    internal fun parseChannelQuality(channelName: String): Pair<String, String?> {
        val quality = when {
            Regex("(?i)\\b(FHD|FULL\\s*HD|FULLHD)(?:[^A-Z]|$)").containsMatchIn(channelName) -> "FHD"
            Regex("(?i)\\bHD(?:[^A-Z]|$)").containsMatchIn(channelName) -> "HD"
            Regex("(?i)\\bSD(?:[^A-Z]|$)").containsMatchIn(channelName) -> "SD"
            else -> null
        }
        return Pair(normalizeChannelName(channelName), quality)
    }

    /**
     * Scans the whole cached catalogue and compares normalised names without regard to case. A
     * channel without a tag counts as SD. When several match, the first in catalogue order wins.
     */
    private suspend fun findChannelByQuality(baseName: String, targetQuality: String): StreamItem? {
        val channels = liveCatalogStore.channels.first().map { it.toXtreamChannel() }
        channels.size
        val normalizedBase = normalizeChannelName(baseName)
        val matches = channels.filter { channel ->
            val (name, quality) = parseChannelQuality(channel.name)
            val sameName = name.equals(normalizedBase, ignoreCase = true)
            sameName && (quality ?: "SD") == targetQuality
        }
        if (matches.isNotEmpty()) {
            matches.size
            return StreamItem.fromCatalog(matches.first())
        }
        return null
    }

    /**
     * Either gives up with a fatal error or queues one retry. The limit is 10 after the channel
     * has played and 3 before, plus 5 while it counts as recently playing. For example, a channel
     * that reached READY 60 s ago and played for more than 3 s gets 15. Otherwise the retry waits
     * 2^retryCount seconds, unless immediateRetry is set.
     */
    private fun scheduleRetry(channel: StreamItem, reason: String, immediateRetry: Boolean = false) {
        if (zapInProgress) {
            endSession("scheduleRetry suprimido: " + reason)
            return
        }
        val retryCount = uiStateFlow.value.retryCount
        val hasStarted = uiStateFlow.value.hasStartedPlayback
        val baseLimit = if (hasStarted) 10 else DEFAULT_RETRY_LIMIT
        val now = System.currentTimeMillis()
        val lastError = lastErrorTimeMs
        val firstAttempt = firstAttemptTimeMs
        // With no READY stamp the gap is Long.MAX_VALUE, so the channel never counts as recently
        // playing.
        val sinceLastError = if (lastError != null) now - lastError else Long.MAX_VALUE
        val sinceFirstAttempt = if (firstAttempt != null) now - firstAttempt else 0L
        // Tentativas extras quando o canal tocou há pouco tempo
        val recentlyPlaying = lastError != null && sinceLastError <= RECENT_ERROR_WINDOW_MS &&
            sinceFirstAttempt >= MIN_PLAYBACK_ELAPSED_MS
        val limit = if (recentlyPlaying) baseLimit + RETRY_BONUS else baseLimit
        // Once the limit is reached, the fatal message depends on whether the channel ever played,
        // and checkFatalRecovery may still grant one automatic reconnect.
        if (retryCount >= limit) {
            // A channel that never played did not answer; one that played is unavailable now.
            val message = if (hasStarted) context.getString(R.string.channel_unavailable_after_retries, limit) else context.getString(R.string.channel_no_response_timeout)
            uiStateFlow.value = uiStateFlow.value.copy(
                isRetrying = false,
                errorMessage = message,
                isFatal = true
            )
            checkFatalRecovery()
            return
        }
        if (retryCount >= baseLimit && recentlyPlaying && now - lastBurstTimeMs > BURST_WINDOW_MS) {
            lastBurstTimeMs = now
        }
        retryJob?.cancel()
        // retryCount is captured before the delay. The state is incremented only when the retry
        // actually runs, so a retry cancelled during its delay does not use up the budget.
        retryJob = viewModelScope.launch {
            if (!immediateRetry) {
                delay(retryDelayMs(retryCount + 1))
            }
            uiStateFlow.value = uiStateFlow.value.copy(retryCount = retryCount + 1, isRetrying = true)
            val refreshed = refreshChannelFromCatalog(channel)
            preparePlayback(refreshed, isRetry = true)
        }
    }

    /**
     * Clears jobs, zap state and the preload player, then prepares the new channel on the existing
     * player. Unlike playChannel, it leaves retryCount, the error fields and the timing stamps as
     * they were.
     */
    private fun switchChannelDirect(newChannel: StreamItem) {
        viewModelScope.launch {
            uiStateFlow.value = uiStateFlow.value.copy(isZapping = true, zapStartedAt = System.currentTimeMillis())
            cancelAllJobs()
            releasePreloadPlayer()
            preparePlayback(refreshChannelFromCatalog(newChannel))
            analytics.logChannelPlayed(newChannel)
        }
    }

    /**
     * Builds the item first and falls back to the direct path if that fails. Otherwise it prepares
     * a second pooled player and switches to it at once, without waiting for READY, and the old
     * player goes back to the pool.
     */
    private fun switchChannelWithPreload(newChannel: StreamItem) {
        viewModelScope.launch {
            uiStateFlow.value = uiStateFlow.value.copy(isZapping = true, zapStartedAt = System.currentTimeMillis())
            val refreshed = refreshChannelFromCatalog(newChannel)
            val mediaItem = buildMediaItem(refreshed, isRetry = false)
            if (mediaItem == null) {
                switchChannelDirect(refreshed)
                return@launch
            }
            val nextPlayer = exoPlayerPool.acquire(true)
            preloadPlayer = nextPlayer
            nextPlayer.setMediaItem(mediaItem)
            nextPlayer.prepare()
            nextPlayer.playWhenReady = true
            switchToPreloadedChannel(refreshed, nextPlayer)
        }
    }

    /**
     * Builds the item, publishes the resolved URL and channel, takes a player if none exists yet,
     * applies stored language preferences, then prepares and plays. Any failure becomes a fatal
     * error.
     */
    private suspend fun preparePlayback(
        channel: StreamItem,
        isRetry: Boolean = false,
        overrideStreamUrl: String? = null,
        overrideStreamType: StreamType? = null,
        preferredFormat: StreamUrlFormat = StreamUrlFormat.AUTO,
        forceMimeType: Boolean = true
    ) {
        try {
            val mediaItem = buildMediaItem(channel, isRetry, overrideStreamUrl, overrideStreamType, preferredFormat, forceMimeType)
            if (mediaItem == null) {
                // Any build failure, whether missing credentials, a resolver failure or an
                // exception, ends in this fatal error.
                logError("N\u00e3o foi poss\u00edvel construir URL do stream", isFatal = true)
                return
            }
            // An item without a local configuration gives an empty URL, which resolves to UNKNOWN
            // below.
            val streamUrl = mediaItem.localConfiguration?.uri?.toString() ?: ""
            // The type is taken again from the final URL. .m3u8 and .mpd are matched anywhere, so
            // "x.m3u8?token=1" is still HLS.
            val streamType = when {
                streamUrl.contains(".m3u8", ignoreCase = true) -> StreamType.HLS
                streamUrl.contains(".ts?", ignoreCase = true) || streamUrl.endsWith(".ts", ignoreCase = true) -> StreamType.TS
                streamUrl.contains(".mpd", ignoreCase = true) -> StreamType.DASH
                streamUrl.endsWith(".mkv", ignoreCase = true) -> StreamType.MKV
                streamUrl.endsWith(".webm", ignoreCase = true) -> StreamType.WEBM
                else -> StreamType.UNKNOWN
            }
            // The resolved URL is stored on currentChannel, so later retries, favourites and
            // quality switches start from it.
            val resolvedChannel = channel.copy(streamUrl = streamUrl, streamType = streamType)
            uiStateFlow.value = uiStateFlow.value.copy(
                currentChannel = resolvedChannel,
                streamUrl = streamUrl,
                currentProgram = resolvedChannel.currentProgram,
                nextProgram = resolvedChannel.nextProgram
            )
            if (player == null) {
                acquireExoPlayer()
            }
            // Per-stream subtitle state is cleared before the new item loads, so the stored track
            // is restored once for this stream.
            subtitleOverrideApplied = false
            currentTracks = null
            // Preferences are applied before prepare, so the first track selection of the new
            // stream already uses them.
            player?.let { exo ->
                settings?.let { applyLanguagePreferences(exo, it) }
            }
            // The old item is kept only on a direct switch, where the channel has played and
            // isZapping is set and this is not a retry. Every other path stops and clears the
            // player first.
            if (!uiStateFlow.value.hasStartedPlayback || !uiStateFlow.value.isZapping || isRetry) {
                player?.stop()
                player?.clearMediaItems()
            }
            player?.setMediaItem(mediaItem)
            player?.prepare()
            logBufferState("\ud83d\udcca BUFFER (ap\u00f3s prepare)")
            player?.playWhenReady = true
            // If the poll already runs, it keeps running.
            startBuffering()
            // Sem informação de programação no canal: carrega o EPG
            if (!channel.currentProgram.isNullOrBlank()) return
            // The EPG is loaded only when the channel carries none of the three programme fields.
            if (!channel.currentProgramDescription.isNullOrBlank()) return
            if (!channel.nextProgram.isNullOrBlank()) return
            loadEpg(channel)
        } catch (e: Exception) {
            // Cancellation is rethrown, so a superseded prepare does not show an error.
            if (e is CancellationException) throw e
            logError("Erro ao configurar player: " + e.message, isFatal = true)
        }
    }

    /**
     * Retries if the channel has not started 20 s after playChannel. It shares channelJob, so the
     * first BUFFERING event replaces it with the 30 s watch.
     */
    private fun startPlaybackTimeout(channel: StreamItem) {
        channelJob?.cancel()
        channelJob = viewModelScope.launch {
            delay(PLAYBACK_TIMEOUT_MS)
            if (!uiStateFlow.value.hasStartedPlayback) {
                scheduleRetry(channel, "playback timeout")
            }
        }
    }

    /**
     * Retries after 30 s without checking the state. Only cancelling channelJob, which READY,
     * errors, stops and switches do, keeps it from firing.
     */
    private fun startStartupWatch() {
        channelJob?.cancel()
        channelJob = viewModelScope.launch {
            delay(STALL_TIMEOUT_MS)
            val channel = uiStateFlow.value.currentChannel ?: return@launch
            scheduleRetry(channel, "buffering timeout")
        }
    }

    /**
     * Retries at once if, 20 s after arming, the stream still shows no progress at all.
     */
    private fun startRecoveryWatch() {
        channelJob?.cancel()
        channelJob = viewModelScope.launch {
            delay(PLAYBACK_TIMEOUT_MS)
            if (!hasPlaybackProgress()) {
                val channel = uiStateFlow.value.currentChannel ?: return@launch
                scheduleRetry(channel, "recovery timeout", immediateRetry = true)
            }
        }
    }

    /**
     * Acts only during a reconnect session. It is reached through the zap timeout, an error during
     * the zap, or a retry attempted during the zap. An existing error message is kept and the
     * result is always fatal.
     */
    private fun endSession(reason: String) {
        if (!zapInProgress) return
        zapInProgress = false
        zapTimeoutJob?.cancel()
        zapTimeoutJob = null
        cancelChannelJob()
        player?.stop()
        player?.clearMediaItems()
        val currentError = uiStateFlow.value.errorMessage
        uiStateFlow.value = uiStateFlow.value.copy(
            isLoading = false,
            isBuffering = false,
            isPlaying = false,
            isZapping = false,
            isRetrying = false,
            errorMessage = currentError ?: "Canal n\u00e3o dispon\u00edvel",
            isFatal = true,
            isReconnecting = false
        )
    }

    /**
     * Starts a fresh session: every job and timing stamp is cleared and the retry count goes back
     * to 0. It then arms the 20 s first-play timeout and prepares the channel. Analytics records
     * the channel as it was given, before any catalogue refresh.
     */
    fun playChannel(channel: StreamItem, fromCatalog: Boolean = true) {
        viewModelScope.launch {
            cancelAllJobs()
            lastErrorTimeMs = null
            firstAttemptTimeMs = null
            uiStateFlow.value = uiStateFlow.value.copy(
                currentChannel = channel,
                isLoading = true,
                errorMessage = null,
                isFatal = false,
                hasStartedPlayback = false,
                retryCount = 0
            )
            startPlaybackTimeout(channel)
            preparePlayback(if (fromCatalog) refreshChannelFromCatalog(channel) else channel)
            analytics.logChannelPlayed(channel)
        }
    }

    /**
     * Plays the channel the live player route was opened with, as it was given: its directSource
     * is the route's start address (a catch-up programme's timeshift URL), so it is not replaced
     * from the catalogue as in playChannel.
     */
    fun load(channel: StreamItem) = playChannel(channel, fromCatalog = false)

    /** The route's back action stops the live playback. */
    fun stop() = stopPlayback()

    /**
     * Stops playback but keeps the main player for later reuse. Only the preload player goes back
     * to the pool here.
     */
    fun stopPlayback() {
        viewModelScope.launch {
            cancelAllJobs()
            player?.stop()
            releasePreloadPlayer()
        }
    }

    /**
     * Has no effect without a current channel or while a zap is already running.
     */
    fun reconnect() {
        val channel = uiStateFlow.value.currentChannel ?: return
        startZap(channel, "manual (bot\u00e3o)")
    }

    /**
     * A stored opt-out wins over the build flag. With no settings loaded yet, the choice rests on
     * the build flag alone.
     */
    fun changeChannel(newChannel: StreamItem) {
        val w = settings
        if (w != null && w.livePreloadingDisabled) {
            switchChannelDirect(newChannel)
            return
        }
        if (!livePreloadEnabled) {
            maxPreloadCount
            switchChannelDirect(newChannel)
            return
        }
        maxPreloadCount
        switchChannelWithPreload(newChannel)
    }

    /**
     * With no settings loaded, the kids-mode argument is false.
     */
    fun toggleFavorite() {
        viewModelScope.launch {
            val channel = uiStateFlow.value.currentChannel ?: return@launch
            liveFavoritesRepository.setFavorite(channel.streamId, userKey, settings?.kidsModeEnabled == true)
        }
    }

    /**
     * Does nothing if no catalogue channel matches. Otherwise it goes through changeChannel, so
     * the preload rules apply to the switch.
     */
    fun switchQuality(targetQuality: String) {
        viewModelScope.launch {
            val current = uiStateFlow.value.currentChannel ?: return@launch
            val baseName = parseChannelQuality(current.name).first
            val target = findChannelByQuality(baseName, targetQuality) ?: return@launch
            changeChannel(target)
        }
    }

    fun refreshCatalog() {
        viewModelScope.launch {
            xtreamCatalogSyncManager.forceSync()
        }
    }

    fun clearInfoMessage() {
        uiStateFlow.value = uiStateFlow.value.copy(infoMessage = null)
    }

    /**
     * A later call replaces reportId, so onCleared finishes only the most recent report.
     */
    fun sendPlaybackReport() {
        viewModelScope.launch {
            val channel = uiStateFlow.value.currentChannel ?: return@launch
            reportId = playbackReportManager.startReport(channel, userKey)
        }
    }

    suspend fun getSessionId(): String {
        return analytics.getSessionId()
    }

    /**
     * Null before the first prepare and after onCleared.
     */
    fun currentPlayer(): ExoPlayer? {
        return player
    }

    /**
     * Unlike checkPlaybackAllowed, any exception reaches the caller.
     */
    suspend fun isLiveEnabled(): Boolean {
        return xtreamCatalogSyncManager.contentFlags.live
    }

    public override fun onCleared() {
        super.onCleared()
        // Each cleanup step catches its own failure, so the steps after it still run.
        try {
            playbackReportManager.finishReport(reportId)
        } catch (e: Exception) {
        }
        try {
            xtreamCatalogSyncManager.cancelSync()
        } catch (e: Exception) {
        }
        // viewModelScope is already cancelled when onCleared runs, so this work goes to the main
        // scope.
        MainScope().launch {
            analytics.flush()
        }
        // The scope is already cancelled, but this call also resets zap state.
        cancelAllJobs()
        // Listeners are removed before the players are handed back, so a pooled player stops
        // calling into a cleared ViewModel.
        playerListener?.let { listener ->
            player?.removeListener(listener)
        }
        // The player reference is captured by the launched coroutine, so setting the field to null
        // next does not affect the release.
        player?.let { exo ->
            MainScope().launch { exoPlayerPool.release(exo) }
        }
        player = null
        preloadListener?.let { listener ->
            preloadPlayer?.removeListener(listener)
        }
        preloadPlayer?.let { exo ->
            MainScope().launch { exoPlayerPool.release(exo) }
        }
        preloadPlayer = null
        streamUrlResolver.clearCache()
    }

    /**
     * A manual retry restores the full budget first, so it waits retryDelayMs(1) = 1,000 ms. The
     * current error message becomes the reason.
     */
    fun retry() {
        val channel = uiStateFlow.value.currentChannel ?: return
        uiStateFlow.value = uiStateFlow.value.copy(retryCount = 0)
        val reason = uiStateFlow.value.errorMessage
        scheduleRetry(channel, reason ?: "manual_retry")
    }

    /**
     * Pauses only a player that is actually playing and remembers that it did.
     */
    fun onHostPaused() {
        val exo = player
        if (exo != null) {
            wasPlayingBeforePause = exo.isPlaying
            if (wasPlayingBeforePause) {
                resumeAfterPause = true
                exo.pause()
            }
        }
    }

    /**
     * Resumes only a pause made by onHostPaused, and always clears the flag, so a second resume
     * does nothing.
     */
    fun onHostResumed() {
        val exo = player ?: return
        if (wasPlayingBeforePause && resumeAfterPause) {
            exo.play()
        }
        resumeAfterPause = false
    }

    fun onHostStopped() {}
}
