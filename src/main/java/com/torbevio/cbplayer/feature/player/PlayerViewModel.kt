/*
 * Plays movies, series episodes and live channels on one pooled ExoPlayer and publishes every
 * visible change through a single PlayerUiState flow. A start request may first offer a saved
 * position. loadContent then resets the per-item state, resolves the stream address from the
 * content details and hands it to startPlayback, whose coroutine attaches a player, applies the
 * stored settings, opens a report session and sets the media item with a fresh
 * PlayerEventListener. Player callbacks drive the loading states and a chain of recovery steps;
 * each step is guarded by a per-item flag. Watch progress goes to the playback history under an
 * account key and a content key on pause, stop, end, every 90 seconds while playing and on
 * release, and subtitle and language choices made in the player are written back to the settings
 * store.
 */
package com.torbevio.cbplayer.feature.player

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException
import androidx.media3.datasource.HttpDataSource
import app.core.AccountRepository
import app.core.AccountsStore
import app.core.ExoPlayerPool
import app.core.HttpUserAgent
import app.core.LiveChannelContent as LiveChannel
import app.core.PlayableContent
import app.core.PlaybackHistoryStore
import app.core.PlaybackReportManager
import app.core.PlayerSettingsStore
import app.core.PlayerUiState
import app.core.NativeApiBridge
import app.core.NextEpisodePrompt
import app.core.ResumePrompt
import app.core.XtreamEpisode as SeriesEpisode
import app.core.XtreamSeries as SeriesItem
import app.core.UrlRedactor
import app.core.XtreamMovie as VodStream
import app.core.XtreamContentRepository
import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.core.cache.PlaybackEntry
import com.torbevio.cbplayer.core.cache.PlayerSettingsState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every dependency is injected; the application context is used only to read string resources for
 * error messages, and exoPlayerPool owns the players this view model borrows and hands back.
 */
@HiltViewModel
class PlayerViewModel @Inject constructor(
    private val xtreamContentRepository: XtreamContentRepository,
    private val accountsStore: AccountsStore,
    private val playbackHistoryStore: PlaybackHistoryStore,
    private val playerSettingsStore: PlayerSettingsStore,
    private val exoPlayerPool: ExoPlayerPool,
    private val playbackReportManager: PlaybackReportManager,
    @ApplicationContext private val context: Context,
) : ViewModel() {
    companion object {
        private const val TAG = "PlayerViewModel"
        /**
         * Sent as the User-Agent by the probe and redirect tasks whenever HttpUserAgent.current is
         * null.
         */
        private const val BROWSER_USER_AGENT =
            "Mozilla/5.0 (Linux; Android) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36"
        /**
         * Wait between two periodic history saves while an item plays; each save schedules the
         * next one.
         */
        private const val SAVE_INTERVAL_MS = 90_000L
    }

    /**
     * The player in use, or null before the first prepare and after releaseResources; attachPlayer
     * sends a different previous instance back to the pool.
     */
    private var player: ExoPlayer? = null
    /**
     * Address last handed to the player; the error listener retries with it, and playChannelStream
     * replaces it with the TS form.
     */
    private var currentStreamUrl: String? = null
    private var lastAttemptedUrl: String? = null
    /**
     * The item being played, set at the start of loadContent; the listener compares it by identity
     * to skip saves for an item that has since been replaced.
     */
    private var currentContent: PlayableContent? = null
    /**
     * These three flags each allow one recovery step per item; loadContent clears all of them, and
     * playNextFallback clears streamRetried again for each new extension.
     */
    private var mimeFallbackTried = false
    private var streamRetried = false
    private var tsFallbackTried = false
    /**
     * Position in fallbackExtensions of the extension now playing; 0 is the primary one built from
     * the container extension.
     */
    private var fallbackExtensionIndex = 0
    /**
     * Exactly one of these two is set for a movie or an episode and tells playNextFallback which
     * resolver to call; both stay null for live and direct-URL items, which turns the extension
     * fallback off.
     */
    private var fallbackMovieId: Int? = null
    private var fallbackEpisodeId: Int? = null
    /**
     * Kept so that the listener of the previous item can be removed before the next one is added;
     * otherwise both would react to the same player.
     */
    private var playerListener: Player.Listener? = null
    private var playbackJob: Job? = null
    /**
     * Both come from loadSeriesEpisodes; episode navigation and autoplay do nothing while either
     * is null.
     */
    private var seriesId: Int? = null
    private var seriesTitle: String? = null
    /**
     * Account key for history saves; while it is null or blank no progress is written.
     */
    private var serverKey: String? = null
    /**
     * History key of the item, from buildPlaybackKey; the resume prompt and every save use it.
     */
    private var currentContentKey: String? = null
    /**
     * Item that reload, retry and resume fall back to; it is set before loadContent runs, so a
     * shown resume prompt can refer to it.
     */
    private var lastContent: PlayableContent? = null
    /**
     * Start position for the current item, clamped to zero or more; it is applied on the first
     * ready state.
     */
    private var resumePositionMs = 0L
    private var positionRestored = false
    private var statsJob: Job? = null
    private var nextEpisodeJob: Job? = null
    private var contentCheckJob: Job? = null
    /**
     * Report session of the current item; 0 means no session is open, which is what lets
     * PrepareStreamTask start one and cancelPendingPlayback end it once.
     */
    private var reportSessionId = 0L
    private var saveProgressJob: Job? = null
    private var delayedReleaseJob: Job? = null
    /**
     * Generation counter for periodic saves: a save coroutine runs only if the value it was
     * launched with is still current, so bumping this cancels pending saves logically even if the
     * job is still waiting.
     */
    private var saveRequestId = 0L
    /**
     * Generation counter for the resume-prompt timeout; every cancelProgressTimer call increments
     * it, so a ContentCheckTask launched earlier finds a mismatch and exits.
     */
    private var cancelCount = 0L
    private var preloadJob: Job? = null
    private var statsActive = false
    /**
     * Set once the last minute of an episode has queued the next one, so the stats loop does not
     * queue it again; loadContent clears it.
     */
    private var completionHandled = false
    /**
     * Latest stored settings, filled by the settings collector or by a direct load; code that
     * needs them before the first emission loads them itself.
     */
    private var playerSettings: PlayerSettingsState? = null
    /**
     * Most recent tracks from onTracksChanged; syncSubtitleDefault needs them to know whether the
     * item has subtitles.
     */
    private var lastTracks: Tracks? = null
    /**
     * applyTextTracks applies the stored subtitle choice once per media item;
     * startPlaybackWithMime clears this so the next item gets it too.
     */
    private var textTracksApplied = false
    private var customUserAgent: String? = null
    /**
     * These two let resumeFromBackground restart playback only when pauseForBackground paused a
     * player that was actually playing.
     */
    private var wasPlaying = false
    private var pausedForBackground = false

    /**
     * Every update copies the current value, so fields not named in a copy keep their values
     * across writers.
     */
    private val uiStateFlow = MutableStateFlow(
        PlayerUiState(null, false, false, false, null, null, null, null, null, null, null, null, false, false, null, null, false)
    )
    val uiState: StateFlow<PlayerUiState> = uiStateFlow.asStateFlow()

    /**
     * Exposed read-only as securityBlocked; only the periodic check task sets it.
     */
    private val securityBlockedFlow = MutableStateFlow(false)
    val securityBlocked: StateFlow<Boolean> = securityBlockedFlow

    init {
        // Security check
        performSecurityCheck()

        // The result of the check above is discarded; only the loop launched here can raise
        // securityBlocked, and its first check comes 35 seconds after creation.
        viewModelScope.launch(block = PlayerViewModelTask(this, null, 2))
    }

    /**
     * Ordered extensions to try for the current movie or episode; empty means no extension
     * fallback.
     */
    private var fallbackExtensions: List<String> = emptyList()
    /**
     * All episodes of the current series, sorted by season and then episode number; empty until
     * loadSeriesEpisodes succeeds.
     */
    private var episodeList: List<SeriesEpisode> = emptyList()

    init {
        // The settings collector runs for the life of the scope; kind 4 reads the account key
        // once, and StartPlaybackTask reads it again if it is still blank.
        viewModelScope.launch(block = PlayerViewModelTask(this, null, 3))
        viewModelScope.launch(block = PlayerViewModelTask(this, null, 4))
    }

    /**
     * Builds the history key by content type. A movie with stream id 812 gives "movie:812"; an
     * episode of content id 40, season 1, episode 5 gives "tv:40:S01E05", so the episode key uses
     * the content id rather than the episode id. Other items are keyed by the hash of their
     * address, so two addresses can share a key and a changed address starts a new entry; without
     * any address the type and id are used.
     */
    private fun buildPlaybackKey(content: PlayableContent, streamUrl: String?): String {
        return when (val details = content.details) {
            is VodStream -> "movie:${details.streamId}"
            is SeriesEpisode -> {
                // padStart only lengthens: 3 becomes "03", while 12 and 123 stay as they are.
                val season = details.season.toString().padStart(2, '0')
                val episode = details.episodeNum.toString().padStart(2, '0')
                "tv:${content.id}:S${season}E${episode}"
            }

            is SeriesItem -> "tv:${details.seriesId}"
            else -> {
                // The resolved address wins over the content's own one; StartPlaybackTask passes
                // null here, so for those items the content's address is used.
                val urlKey = streamUrl ?: content.streamUrl
                if (!urlKey.isNullOrBlank()) {
                    "url:${urlKey.hashCode()}"
                } else {
                    "${content.type}:${content.id}"
                }
            }
        }
    }

    /**
     * Entry point once an address is known: it records the attempt and moves the player work into
     * a coroutine, because getting a player, loading settings and opening a report session
     * suspend.
     */
    private fun startPlayback(streamUrl: String, content: PlayableContent) {
        try {
            UrlRedactor.redactUrl(streamUrl)
            val runtime = Runtime.getRuntime()
            val maxMemory = runtime.maxMemory()
            val usedMemory = runtime.totalMemory() - runtime.freeMemory()
            val availableMemory = maxMemory - usedMemory
            val mbAvailable = availableMemory / (1024 * 1024)
            val mbTotal = maxMemory / (1024 * 1024)
            if (availableMemory < 200L * 1024 * 1024) {
                availableMemory / (1024 * 1024)
            }

            // Only one prepare coroutine is kept: the previous one is cancelled first, so an older
            // prepare still suspended in its settings load or report call does not go on to set
            // its item after this one.
            playbackJob?.cancel()
            lastAttemptedUrl = streamUrl
            // The catch below only covers the launch itself; failures inside PrepareStreamTask are
            // handled there or by the listener.
            playbackJob = viewModelScope.launch(block = PrepareStreamTask(this, streamUrl, content, null))
        } catch (e: Exception) {
            e.message
            uiStateFlow.value = uiStateFlow.value.copy(
                isLoading = false,
                error = context.getString(R.string.error_configuring_player, e.message)
            )
        }
    }

    /**
     * linkedSetOf keeps insertion order and drops repeats: a primary of "mkv" gives [mkv, m3u8,
     * ts, mp4], and a primary of "mp4" gives [mp4, m3u8, ts, mkv].
     */
    private fun buildFallbackExtensions(primaryExtension: String): List<String> {
        return linkedSetOf(normalizeExtension(primaryExtension), "m3u8", "ts", "mkv", "mp4").toList()
    }

    /**
     * Sets one address on the player with a new listener for this item. forceMimeType is true only
     * for the listener's first recovery step; when guessMimeType finds nothing, the item is built
     * without a type, just as with false.
     */
    private fun startPlaybackWithMime(streamUrl: String, content: PlayableContent, forceMimeType: Boolean) {
        try {
            UrlRedactor.redactUrl(streamUrl)
            currentStreamUrl = streamUrl
            val item = MediaItem.Builder()
                .setUri(streamUrl)
                .apply {
                    if (forceMimeType) {
                        guessMimeType(streamUrl)?.let { setMimeType(it) }
                    }
                    UrlRedactor.redactUrl(streamUrl)
                }
                .build()
            item.localConfiguration?.uri

            // En un canal en vivo ya iniciado se conserva la superficie de video
            if (content.type != "live" || !uiStateFlow.value.isLive || !uiStateFlow.value.isPlaybackStarted) {
                // The stop and clear are skipped only when the content, the UI state and the
                // started flag all say a live channel is already playing.
                player?.stop()
                player?.clearMediaItems()
                player?.clearVideoSurface()
            }

            // Cleared so that the first track update of the new item applies the stored subtitle
            // choice again.
            textTracksApplied = false

            // The old listener goes first, so exactly one listener, bound to this content,
            // receives this item's callbacks.
            playerListener?.let { player?.removeListener(it) }
            val listener = PlayerEventListener(this, content)
            playerListener = listener

            player?.addListener(listener)

            // setMediaItem replaces whatever the player held; with play-when-ready set after
            // prepare, playback begins as soon as the player is ready.
            player?.setMediaItem(item)
            player?.prepare()
            content.title
            player?.setPlayWhenReady(true)
            content.title
        } catch (e: Exception) {
            // Any exception while building or setting the item moves on to playLegacyFallback with
            // the same address.
            e.message
            // Legacy fallback
            playLegacyFallback(streamUrl, content)
        }
    }

    /**
     * Writes two lowercase hex digits per byte for at most maxBytes bytes; the bytes 0x0A and 0xFF
     * give "0aff", because a negative Byte is formatted as its unsigned value.
     */
    private fun formatHexBytes(bytes: ByteArray, maxBytes: Int): String {
        val count = minOf(bytes.size, maxBytes)
        val sb = StringBuilder(count * 2)
        for (i in 0 until count) {
            sb.append(String.format("%02x", bytes[i]))
        }
        return sb.toString()
    }

    /**
     * Decides whether an item counts as finished: true with two minutes or less left, or with 95 %
     * or more watched. For 6,000,000 ms, 5,700,000 reaches 95 % while 300,000 ms still remain; for
     * 3,000,000 ms, 2,880,000 qualifies by the two-minute rule. A zero or negative position or
     * duration gives false, and a position past the end gives true.
     */
    private fun shouldPrefetchNext(positionMs: Long, durationMs: Long): Boolean {
        if (positionMs <= 0L || durationMs <= 0L) return false
        val remainingMs = durationMs - positionMs
        if (remainingMs <= 0L) return true
        return remainingMs <= 120_000L || positionMs.toDouble() / durationMs.toDouble() >= 0.95
    }

    /**
     * Text preview of the first bytes: malformed UTF-8 decodes to replacement characters, which,
     * like every character outside printable ASCII 32..126, become '.', and output stops at
     * maxChars characters.
     */
    private fun decodePreviewText(bytes: ByteArray, maxChars: Int): String {
        if (bytes.isEmpty()) return ""
        val raw = runCatching { String(bytes, Charsets.UTF_8) }.getOrDefault("")
        val sb = StringBuilder()
        for (ch in raw) {
            if (sb.length >= maxChars) break
            val safe = if (ch.code in 32..126) ch else '.'
            sb.append(safe)
        }
        return sb.toString()
    }

    /**
     * Returns the stored stats setting; a failing read counts as off, so the stats loop skips its
     * text rather than failing.
     */
    private suspend fun isPlayerReachable(): Boolean {
        return try {
            playerSettingsStore.isPlaybackStatsEnabled()
        } catch (e: Exception) {
            e.message
            false
        }
    }

    /**
     * Any countdown already running is cancelled first, so only one next-episode prompt is updated
     * at a time.
     */
    private fun queueNextEpisode(nextEpisode: SeriesEpisode, seriesId: Int, seriesTitle: String) {
        cancelNextEpisodeJob()
        nextEpisodeJob = viewModelScope.launch(
            block = EpisodeCountdownTask(this, nextEpisode, seriesId, seriesTitle, null, 4)
        )
    }

    /**
     * Incrementing the counter makes any pending resume-prompt timeout stale even if its job has
     * already finished its wait.
     */
    private fun cancelProgressTimer() {
        cancelCount++
        contentCheckJob?.cancel()
        contentCheckJob = null
    }

    /**
     * Prepares one item for playback and never throws: each failure ends in an error message in
     * the UI state, and an item that needs no network lookup reaches startPlayback directly.
     */
    private suspend fun loadContent(content: PlayableContent, startPositionMs: Long) {
        try {
            content.title
            content.type

            // Cargar episodios de la serie si aplica
            currentContent = content
            // Runs before the resets below and may wait on the network; it reads currentContent,
            // which is why that field is set first.
            if (content.details is SeriesEpisode) {
                loadSeriesEpisodes()
            }

            // Negative start positions are treated as 0, so the first ready state does not seek.
            val safeStart = max(0L, startPositionMs)
            this.lastContent = content
            this.resumePositionMs = safeStart
            this.positionRestored = false
            // The stats loop of the previous item stops here; the next start of playing launches a
            // new one.
            cancelStatsJob()
            this.completionHandled = false
            this.mimeFallbackTried = false
            this.streamRetried = false
            this.tsFallbackTried = false

            // Reset estado anterior
            lastAttemptedUrl = null
            // Cleared so that an item without a movie or episode id cannot fall back to extensions
            // left over from the previous item.
            fallbackExtensions = emptyList()
            fallbackExtensionIndex = 0
            fallbackMovieId = null
            fallbackEpisodeId = null

            // Limpiar error y mostrar loading
            uiStateFlow.value = uiStateFlow.value.copy(
                content = content,
                isLoading = true,
                error = null,
                exoPlayer = player,
                errorDetails = null,
                detectedCodec = null,
                isLive = content.type == "live",
                isPlaybackStarted = false,
                hasEnded = false,
            )

            val streamUrlResult: String?
            val details = content.details

            // Branch order matters: a live item with an http address plays that address even if
            // its details would match a later branch, and the direct-URL branch is reached only
            // when the details are neither a movie nor a series nor an episode.
            when {
                content.type == "live" && content.streamUrl?.startsWith("http") == true -> {
                    streamUrlResult = content.streamUrl
                }

                details is VodStream -> {
                    val extension = normalizeExtension(details.containerExtension)
                    // Recording the movie id enables the extension fallback for this item; a null
                    // address from the repository ends in the unavailable message below.
                    fallbackMovieId = details.streamId
                    fallbackExtensions = buildFallbackExtensions(extension)
                    fallbackExtensionIndex = 0
                    streamUrlResult = xtreamContentRepository.resolveStreamUrl(details.streamId, extension)
                }

                // A whole series has no stream of its own; the user has to choose an episode.
                details is SeriesItem -> {
                    uiStateFlow.value = uiStateFlow.value.copy(
                        isLoading = false,
                        error = context.getString(R.string.please_select_episode)
                    )
                    return
                }

                details is SeriesEpisode -> {
                    // Only numeric episode ids can be resolved; any other id stops here with an
                    // error.
                    val episodeId = details.id.toIntOrNull()
                    if (episodeId == null) {
                        uiStateFlow.value = uiStateFlow.value.copy(
                            isLoading = false,
                            error = context.getString(R.string.invalid_episode_playback)
                        )
                        return
                    }
                    val extension = normalizeExtension(details.containerExtension)
                    fallbackEpisodeId = episodeId
                    fallbackExtensions = buildFallbackExtensions(extension)
                    fallbackExtensionIndex = 0
                    streamUrlResult = xtreamContentRepository.resolveSeriesUrl(episodeId, extension)
                }

                // Catches non-live items that carry an http address but no known details.
                content.streamUrl != null && content.streamUrl!!.startsWith("http") -> {
                    // Fallback para contenido con URL directa
                    streamUrlResult = content.streamUrl
                }

                else -> {
                    content.details
                    uiStateFlow.value = uiStateFlow.value.copy(
                        isLoading = false,
                        error = context.getString(R.string.unsupported_content_type)
                    )
                    return
                }
            }

            // The key is built from the resolved address, so an address-keyed item is saved under
            // the address actually played; both fields are set even when the address is null.
            this.currentStreamUrl = streamUrlResult
            this.currentContentKey = buildPlaybackKey(content, streamUrlResult)

            // A null address from the repository means the content cannot be played, which is
            // reported instead of starting the player.
            if (streamUrlResult != null) {
                UrlRedactor.redactUrl(streamUrlResult)
                startPlayback(streamUrlResult, content)
            } else {
                uiStateFlow.value = uiStateFlow.value.copy(
                    isLoading = false,
                    error = context.getString(R.string.content_unavailable_playback)
                )
            }

        } catch (e: Exception) {
            e.message
            // Any exception in resolution, including repository failures, ends in one generic
            // message with loading switched off.
            uiStateFlow.value = uiStateFlow.value.copy(
                isLoading = false,
                error = context.getString(R.string.unexpected_error_video)
            )
        }
    }

    /**
     * Starts the five-second stats loop unless statsJob already holds one; it runs on every switch
     * to playing, and since a pause cancels the job, each resume starts a fresh loop.
     */
    private fun ensureSeriesLoaded() {
        if (statsJob != null) return
        statsJob = viewModelScope.launch(block = PlaybackStatsTask(this, null, 5))
    }

    /**
     * Returns false at the first missing condition: no episode playing, no settings, autoplay off,
     * no next episode, or no series id or title. With autoplayNow the next episode starts at once;
     * otherwise a countdown prompt is queued. True means one of the two happened.
     */
    private suspend fun autoplayNextEpisode(autoplayNow: Boolean = false): Boolean {
        val current = currentContent ?: return false
        current.details as? SeriesEpisode ?: return false
        val settings = playerSettings ?: return false
        if (!settings.autoplayNextEpisode) return false

        val nextEpisode = findNextEpisode() ?: return false
        val seriesId = this.seriesId ?: return false
        val seriesTitle = this.seriesTitle ?: return false

        if (autoplayNow) {
            cancelNextEpisodeJob()
            uiStateFlow.value = uiStateFlow.value.copy(nextEpisodePopup = null)
            playEpisodeWithBase(nextEpisode, seriesId, seriesTitle)
        } else {
            queueNextEpisode(nextEpisode, seriesId, seriesTitle)
        }
        return true
    }

    private suspend fun startPlaybackReport(content: PlayableContent): Long? {
        // Only movies and series get a report session; live channels and other items return null
        // here, which PrepareStreamTask stores as 0.
        val contentType = when (content.details) {
            is VodStream -> "movie"
            is SeriesItem, is SeriesEpisode -> "series"
            else -> return null
        }
        try {
            // For episodes the adult lookup has no category and reports no content id.
            val (categoryId, isSeries, contentId) = when (val details = content.details) {
                is VodStream -> Triple<String?, Boolean, Int?>(details.categoryId, false, details.streamId)
                is SeriesItem -> Triple<String?, Boolean, Int?>(details.categoryId, true, details.seriesId)
                else -> Triple<String?, Boolean, Int?>(null, true, null)
            }
            // An adult flag already set on the content avoids a repository call, and a failed
            // lookup counts as not adult.
            val isAdult = if (content.isAdult) {
                true
            } else {
                try {
                    // The repository decides from the category whether the item is restricted; a
                    // thrown error is treated as not adult rather than stopping the report.
                    xtreamContentRepository.isRestrictedCategory(categoryId, isSeries)
                } catch (e: Exception) {
                    false
                }
            }
            // Returns the new session id; any exception in building the report gives null, and
            // playback carries on without a session.
            return playbackReportManager.startSession(
                contentType,
                cleanContentTitle(content),
                isAdult,
                contentId = contentId
            )
        } catch (e: Exception) {
            e.message
            return null
        }
    }

    /**
     * The new timeout takes the counter value after cancelProgressTimer has incremented it, so
     * only this check stays current until the next cancel.
     */
    private fun startContentCheck(expectedContentKey: String) {
        cancelProgressTimer()
        val requestId = cancelCount
        contentCheckJob = viewModelScope.launch(block = ContentCheckTask(requestId, this, expectedContentKey, null))
    }

    /**
     * True for the listed codes, for a DecoderInitializationException anywhere in the cause chain,
     * or for a message with the text below; the listener treats true as a stream this device
     * cannot decode and offers an external player.
     */
    private fun isRetryableError(error: PlaybackException): Boolean {
        val errorCodesToRetry = setOf(4001, 4002, 4003) // Decoder/Renderer errors
        if (errorCodesToRetry.contains(error.errorCode)) return true
        // Walks the whole cause chain, since the decoder exception is usually wrapped rather than
        // thrown directly.
        var t: Throwable? = error
        while (t != null) {
            if (t is MediaCodecRenderer.DecoderInitializationException) return true
            t = t.cause
        }
        return error.message?.contains("Decoder init failed", ignoreCase = true) == true
    }

    private fun isHttpUrl(url: String): Boolean {
        return try {
            url.startsWith("http://", ignoreCase = false) || url.startsWith(
                "https://",
                ignoreCase = false
            )
        } catch (e: Exception) {
            e.message
            false
        }
    }

    /**
     * Fills episodeList, seriesId and seriesTitle for the episode in currentContent; each failure,
     * including a thrown one, leaves the fields untouched so playback continues.
     */
    private suspend fun loadSeriesEpisodes() {
        val content = currentContent ?: return
        val episode = content.details as? SeriesEpisode ?: return
        try {
            val episodeId = episode.id.toIntOrNull()
            // The series id is taken from the part before an underscore when present, so an id of
            // "77_1203" gives 77; a numeric id is looked up in the repository; anything else
            // yields null.
            var resolvedSeriesId: Int? = when {
                episode.id.contains("_") -> episode.id.substringBefore("_").toIntOrNull()
                episodeId == null -> null
                else -> xtreamContentRepository.getSeriesIdForEpisode(episodeId)
            }
            // Last resort: searches by the title up to " - S", so "Show - S01E02" searches for
            // "Show".
            if (resolvedSeriesId == null) {
                resolvedSeriesId =
                    xtreamContentRepository.findSeriesByName(content.title.substringBefore(" - S"))?.seriesId
            }
            if (resolvedSeriesId == null) return
            // A numeric episode id is linked to the series it was found in, so the repository can
            // map it directly next time; ids with an underscore are not numeric and are not
            // stored.
            if (episodeId != null) {
                xtreamContentRepository.rememberSeriesForEpisode(episodeId, resolvedSeriesId)
            }
            val seriesDetails = xtreamContentRepository.getSeriesInfo(resolvedSeriesId)
            if (seriesDetails != null) {
                // The season map is flattened into one list and sorted, giving [S1E1, S1E2, S2E1]
                // order; findNextEpisode and findPreviousEpisode step through it.
                episodeList = seriesDetails.episodes.values.flatten()
                    .sortedWith(compareBy<SeriesEpisode>({ it.season }, { it.episodeNum }))
                seriesId = resolvedSeriesId
                // Falls back to the title up to the first " - ", so "Show - S01E05" gives "Show"
                // when the series info has no name.
                seriesTitle = seriesDetails.info?.name ?: content.title.substringBefore(" - ")
                episodeList.size
            }
        } catch (e: Exception) {
            // Sin lista de episodios la reproducción continúa
        }
    }

    private fun guessMimeType(url: String): String? {
        val lower = url.lowercase(Locale.ROOT)
        when {
            lower.contains(".m3u8") || lower.contains("m3u8") -> return "application/x-mpegURL"
            lower.contains(".mpd") || lower.contains("mpd") -> return "application/dash+xml"
            lower.contains(".mp4") -> return "video/mp4"
            lower.contains(".webm") -> return "video/webm"
            lower.contains(".mkv") -> return "video/x-matroska"
            lower.contains(".avi") -> return "video/x-unknown"
            lower.contains(".mov") || lower.contains(".3gp") -> return "video/mp4"
            lower.contains(".flv") -> return "video/x-flv"
            lower.contains(".ts") || lower.contains(".mts") || lower.contains(".m2ts") -> return "video/mp2t"
            lower.contains(".mp3") -> return "audio/mpeg"
            lower.contains(".aac") -> return "audio/mp4a-latm"
            lower.contains(".ogg") -> return "audio/ogg"
            lower.contains(".opus") -> return "audio/opus"
            lower.contains(".flac") -> return "audio/flac"
            lower.contains(".wav") -> return "audio/wav"
            lower.contains(".ac3") -> return "audio/ac3"
            lower.contains(".eac3") -> return "audio/eac3"
            lower.contains("hls") || lower.contains("playlist") -> return "application/x-mpegURL"
            lower.contains("dash") -> return "application/dash+xml"
            else -> return null
        }
    }

    private fun playLegacyFallback(streamUrl: String, content: PlayableContent) {
        try {
            UrlRedactor.redactUrl(streamUrl)
            // The shared user agent keeps its current value and is set to the fallback string only
            // when none is set; the item is then played without a MIME type.
            HttpUserAgent.set(HttpUserAgent.current ?: "Lavf/60.16.100")
            val item = MediaItem.Builder()
                .setUri(streamUrl)
                .build()

            // If this path throws as well, the message asks the user to try another item.
            player?.stop()
            player?.clearMediaItems()
            player?.setMediaItem(item)
            player?.prepare()
            player?.setPlayWhenReady(true)
        } catch (e: Exception) {
            e.message
            uiStateFlow.value = uiStateFlow.value.copy(
                isLoading = false,
                error = context.getString(R.string.could_not_play_try_another)
            )
        }
    }

    /**
     * Returns the language of the first selected track of the type that has a real language; blank
     * and "und" are skipped, and null means no selected track with a usable language.
     */
    private fun preferredLanguage(tracks: Tracks, trackType: Int): String? {
        for (group in tracks.groups) {
            if (group.type != trackType) continue
            for (i in 0 until group.length) {
                if (!group.isTrackSelected(i)) continue
                val format = group.getTrackFormat(i)
                val lang = format.language
                if (!lang.isNullOrBlank() && lang != "und") {
                    return lang
                }
            }
        }
        return null
    }

    /**
     * Tries the next container extension for the current movie or episode. It returns false when
     * there is no id, no list, or the list is exhausted. With [mkv, m3u8, ts, mp4] and index 0,
     * successive calls try m3u8, ts and mp4, and the fourth call returns false at index 3.
     */
    private suspend fun playNextFallback(content: PlayableContent): Boolean {
        val movieId = fallbackMovieId
        val episodeId = fallbackEpisodeId
        if (movieId == null && episodeId == null) return false
        if (fallbackExtensions.isEmpty()) return false
        if (fallbackExtensionIndex >= fallbackExtensions.size - 1) return false

        // The index moves before resolving, so an extension whose address fails to resolve is used
        // up and not tried again.
        fallbackExtensionIndex++
        val extension = fallbackExtensions[fallbackExtensionIndex]
        return try {
            val nextUrl: String? = when {
                movieId != null -> xtreamContentRepository.resolveStreamUrl(movieId, extension)
                episodeId != null -> xtreamContentRepository.resolveSeriesUrl(episodeId, extension)
                else -> null
            }
            if (nextUrl.isNullOrBlank()) return false
            // The new address gets its own plain retry; mimeFallbackTried stays set, so the MIME
            // step is not repeated for later extensions.
            streamRetried = false
            startPlayback(nextUrl, content)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Builds a short description of the stream from the error text for the codec message, or null
     * when nothing is recognised. Text containing "hvc1", "[3840, 2160," and "bt2020" gives "HEVC
     * (H.265) - 3840x2160 - HDR".
     */
    private fun buildErrorDetails(error: PlaybackException): String? {
        // The message and every cause's message and toString are joined, since the format details
        // usually sit in a nested cause.
        val details = buildString {
            append(error.message.orEmpty())
            var cause: Throwable? = error.cause
            while (cause != null) {
                val message = cause.message
                if (!message.isNullOrBlank()) {
                    append("\n")
                    append(message)
                }
                append("\n")
                append(cause.toString())
                cause = cause.cause
            }
        }
        val lower = details.lowercase(Locale.ROOT)

        // The first codec marker found wins, so text naming both HEVC and AVC is reported as HEVC.
        val codec = when {
            lower.contains("video/hevc") || lower.contains("hvc1") || lower.contains("hev1") -> "HEVC (H.265)"
            lower.contains("video/avc") || lower.contains("avc1") -> "H.264 (AVC)"
            lower.contains("video/av01") || lower.contains("av01") -> "AV1"
            lower.contains("video/x-vnd.on2.vp9") || lower.contains("vp09") || lower.contains("vp9") -> "VP9"
            lower.contains("dolby") || lower.contains("dovi") || lower.contains("dvhe") -> "Dolby Vision"
            else -> null
        }

        val isHdr = lower.contains("st2084") || lower.contains("bt2020") || lower.contains("hdr")
        // Reads the first "[width, height," pair in the text as the resolution.
        val resolutionRegex = Regex("""\[(\d+),\s*(\d+),""")
        val resolutionMatch = resolutionRegex.find(details)
        val width = resolutionMatch?.groupValues?.getOrNull(1)?.toIntOrNull()
        val height = resolutionMatch?.groupValues?.getOrNull(2)?.toIntOrNull()
        val is4k = (width != null && width >= 3840) || (height != null && height >= 2160)
            || Regex("\\b4k\\b").containsMatchIn(lower)

        val parts = mutableListOf<String>()
        codec?.let { parts.add(it) }
        if (width != null && height != null) parts.add("${width}x${height}")
        // The "4K" label is added only when no resolution was found, since a resolution like
        // 3840x2160 already says it.
        if (is4k && (width == null || height == null)) parts.add("4K")
        if (isHdr) parts.add("HDR")
        return parts.takeIf { it.isNotEmpty() }?.joinToString(" - ")
    }

    private fun playChannelStream(m3u8Url: String) {
        try {
            val tsUrl = m3u8Url.replace(".m3u8", ".ts")
            currentStreamUrl = tsUrl

            val item = MediaItem.Builder()
                .setUri(tsUrl)
                .setMimeType("video/mp2t")
                .build()

            player?.stop()
            player?.clearMediaItems()
            player?.setMediaItem(item)
            player?.prepare()
            player?.setPlayWhenReady(true)

        } catch (e: Exception) {
            e.message
            uiStateFlow.value = uiStateFlow.value.copy(
                isLoading = false,
                streamReady = false,
                error = context.getString(R.string.channel_not_available_now)
            )
        }
    }

    /**
     * Matches the current episode by season and number rather than id; null when the list is
     * empty, the episode is not found, or it is the last one. In [S1E1, S1E2, S2E1], S1E2 leads to
     * S2E1.
     */
    private fun findNextEpisode(): SeriesEpisode? {
        if (episodeList.isEmpty()) return null
        val current = currentContent?.details as? SeriesEpisode ?: return null

        val currentIndex = episodeList.indexOfFirst {
            it.season == current.season && it.episodeNum == current.episodeNum
        }

        return if (currentIndex >= 0 && currentIndex < episodeList.size - 1) {
            episodeList[currentIndex + 1]
        } else {
            null
        }
    }

    private fun performSecurityCheck(): Boolean {
        return try {
            NativeApiBridge.performSecurityCheck()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Null when the list is empty, the episode is not found, or it is the first one.
     */
    private fun findPreviousEpisode(): SeriesEpisode? {
        if (episodeList.isEmpty()) return null
        val current = currentContent?.details as? SeriesEpisode ?: return null

        val currentIndex = episodeList.indexOfFirst {
            it.season == current.season && it.episodeNum == current.episodeNum
        }

        return if (currentIndex > 0) {
            episodeList[currentIndex - 1]
        } else {
            null
        }
    }

    /**
     * Returns the ordinal of a text group among text groups only, with the index of its first
     * selected track. In groups [video, audio, text A, audio, text B], a selected track 1 in text
     * B gives (1, 1); findTextGroup turns the ordinal back into a group.
     */
    private fun findSelectedTextTrack(tracks: Tracks): Pair<Int, Int>? {
        var textGroupIndex = -1
        for (group in tracks.groups) {
            if (group.type != 3) continue
            textGroupIndex += 1
            for (i in 0 until group.length) {
                if (group.isTrackSelected(i)) {
                    return Pair(textGroupIndex, i)
                }
            }
        }
        return null
    }

    /**
     * Counts only text groups, in the same way as findSelectedTextTrack, so a stored ordinal of 1
     * finds the second text group whatever other groups come between.
     */
    private fun findTextGroup(tracks: Tracks, targetOrdinal: Int): Tracks.Group? {
        if (targetOrdinal < 0) return null
        var textGroupIndex = -1
        for (group in tracks.groups) {
            if (group.type != 3) continue
            textGroupIndex += 1
            if (textGroupIndex == targetOrdinal) return group
        }
        return null
    }

    private fun hasTrackType(tracks: Tracks, trackType: Int): Boolean {
        return tracks.groups.any { it.type == trackType }
    }

    private fun applyAudioTracks(player: ExoPlayer, tracks: Tracks) {
        val hasAudioTracks = hasTrackType(tracks, 3)
        player.trackSelectionParameters.disabledTrackTypes.contains(3)
        preferredLanguage(tracks, 3)
        val languages = buildSet {
            tracks.groups.forEach { group ->
                if (group.type != 3) return@forEach
                for (i in 0 until group.length) {
                    val format = group.getTrackFormat(i)
                    val lang = format.language
                    if (!lang.isNullOrBlank() && lang != "und") {
                        add(lang)
                    }
                }
            }
        }
        languages.toList().toString()

        if (hasAudioTracks) {
            tracks.groups.forEach { group ->
                if (group.type != 3) return@forEach
                group.isAdaptiveSupported
                for (i in 0 until group.length) {
                    group.getTrackFormat(i)
                    group.isTrackSelected(i)
                }
            }
        }
    }

    /**
     * Builds the content for another episode from the current item, or from the series id and
     * title when none is loaded, then loads it through ContentLoadTask kind 0.
     */
    private fun playEpisodeWithBase(nextEpisode: SeriesEpisode, seriesId: Int, seriesTitle: String) {
        // Obtener el contenido base del episodio actual
        val baseContent = currentContent ?: PlayableContent(
            seriesId,
            seriesTitle,
            null,
            null,
            null,
            null,
            releaseYear = null,
            rating = 0.0,
            mediaType = "tv",
            xtreamContent = null,
        )

        // Construir el título del nuevo episodio
        val newTitle =
            "$seriesTitle - S${nextEpisode.season.toString().padStart(2, '0')}E${nextEpisode.episodeNum.toString().padStart(2, '0')}"

        // The episode's own image is used when present; otherwise the base item's image is kept.
        val newImageUrl = nextEpisode.info?.imageUrl ?: baseContent.imageUrl

        // Only title, backdrop and the attached episode change, so the new item keeps the base id;
        // its history key then differs from the previous episode's only by season and number.
        val nextContent = baseContent.copy(
            title = newTitle,
            backdropUrl = newImageUrl,
            xtreamContent = nextEpisode,
        )

        viewModelScope.launch(block = ContentLoadTask(this, nextContent, null, 0))

    }

    /**
     * " .MKV " becomes "mkv"; a null or blank extension defaults to "mp4".
     */
    private fun normalizeExtension(extension: String?): String {
        val raw = extension?.trim()?.lowercase(Locale.ROOT)?.removePrefix(".") ?: ""
        return if (raw.isBlank()) "mp4" else raw
    }

    /**
     * Drops an episode suffix from the title for reports and history: "Show - S01E05 - Pilot"
     * becomes "Show". If nothing but the suffix is left, the full title is kept.
     */
    private fun cleanContentTitle(content: PlayableContent): String {
        val title = content.title
        val cleaned = title.replace(Regex("\\s*-\\s*S\\d{1,2}E\\d{1,4}.*$", RegexOption.IGNORE_CASE), "").trim()
        return cleaned.ifBlank { title }
    }

    /**
     * Restores the stored subtitle choice once per item. It returns early without marking the item
     * while settings are missing or subtitles are disabled, so a later track update can still
     * apply it; every other path clears text overrides and marks the item done.
     */
    private fun applyTextTracks(player: ExoPlayer, tracks: Tracks) {
        if (textTracksApplied) return
        val settings = playerSettings ?: return

        val textDisabled = player.trackSelectionParameters.disabledTrackTypes.contains(3)
        if (textDisabled) return

        val builder = player.trackSelectionParameters.buildUpon()
            .clearOverridesOfType(3)

        if (!settings.hasSelectedTextTrack) {
            player.setTrackSelectionParameters(builder.build())
            textTracksApplied = true
            return
        }

        // The stored ordinal and index come from whatever item was playing when they were saved,
        // so they can point at a missing group or track; those cases fall back to the player's
        // default.
        val group = findTextGroup(tracks, settings.selectedTextGroupOrdinal)
        val trackIndex = settings.selectedTextTrackIndex
        if (group == null || trackIndex < 0 || trackIndex >= group.length) {
            player.setTrackSelectionParameters(builder.build())
            textTracksApplied = true
            return
        }

        val preferred = settings.preferredTextLanguage.takeIf { it.isNotBlank() }
        val trackLang = group.getTrackFormat(trackIndex).language
        val preferredNorm = normalizeLanguage(preferred)
        val trackNorm = normalizeLanguage(trackLang)
        // Languages are compared after normalizing, so "pt-BR" and "pt" agree; a mismatch means
        // the stored index belongs to another item, and the override is dropped.
        val langMismatch = preferredNorm != null && trackNorm != null && preferredNorm != trackNorm
        if (langMismatch) {
            player.setTrackSelectionParameters(builder.build())
            textTracksApplied = true
            return
        }

        try {
            // Building the override can throw; the catch then applies the cleared overrides, so
            // the item is still marked and not retried on every track update.
            val override = TrackSelectionOverride(group.mediaTrackGroup, trackIndex)
            player.setTrackSelectionParameters(
                builder.setOverrideForType(override).build(),
            )
            textTracksApplied = true
        } catch (e: Exception) {
            e.message
            player.setTrackSelectionParameters(builder.build())
            textTracksApplied = true
        }
    }

    /**
     * Saves where the current item stands. It needs an account key, a content key, content and a
     * player, and it skips items whose duration is unknown or zero or that have not passed
     * position 0. Unlike the release path, which removes a finished entry, this stores it with
     * completed set.
     */
    private suspend fun persistWatchState(reason: String) {
        val accountKey = this.serverKey
        val contentKey = this.currentContentKey
        val currentContent = this.currentContent
        val exoPlayer = player
        if (accountKey.isNullOrBlank() || contentKey.isNullOrBlank() || currentContent == null || exoPlayer == null) return
        val settings = playerSettings
        // Kids mode saves under the account key with a "_kids" suffix, so its history is kept
        // apart from the main profile.
        val accountKeyFinal = if (settings?.kidsModeEnabled == true) {
            "${accountKey}_kids"
        } else {
            accountKey
        }

        val durationMs = exoPlayer.duration
        val positionMs = exoPlayer.currentPosition
        // -9223372036854775807L is the value of C.TIME_UNSET, which the player reports while the
        // duration is unknown.
        if (durationMs <= 0L || durationMs == -9223372036854775807L || positionMs <= 0L) {
            return
        }

        // Episodes are stored under the content id, while movies and series use their own stream
        // or series id.
        val contentId = when (val details = currentContent.details) {
            is VodStream -> details.streamId
            is SeriesItem -> details.seriesId
            is SeriesEpisode -> currentContent.id
            else -> currentContent.id
        }
        // For episodes the resume key joins the episode id and its code, for example
        // "1203|S01E05"; other items get an empty string.
        val episodeInfo = when (val details = currentContent.details) {
            is SeriesEpisode -> {
                val season = details.season.toString().padStart(2, '0')
                val episode = details.episodeNum.toString().padStart(2, '0')
                "${details.id}|S${season}E${episode}"
            }
            else -> ""
        }

        val completed = shouldPrefetchNext(positionMs, durationMs)

        val entry = PlaybackEntry.newBuilder()
            .setContentKey(contentKey)
            .setTitle(cleanContentTitle(currentContent))
            .setPosterUrl(currentContent.posterUrl ?: "")
            .setMediaType(currentContent.type)
            .apply {
                // A finished item is saved with its position equal to its duration, so it reads as
                // fully watched rather than as an unfinished one.
                if (completed) {
                    setPositionMs(durationMs)
                    setDurationMs(durationMs)
                    setUpdatedAtMs(System.currentTimeMillis())
                    setCompleted(true)
                } else {
                    setPositionMs(positionMs)
                    setDurationMs(durationMs)
                    setUpdatedAtMs(System.currentTimeMillis())
                    setCompleted(false)
                }
            }
            .setContentId(contentId)
            .setResumeKey(episodeInfo)
            .build()

        playbackHistoryStore.saveEntry(accountKeyFinal, entry)
    }

    /**
     * Reduces a tag to its base language: "pt-BR" gives "pt", "en_US" gives "en", and blank or
     * "und" gives null.
     */
    private fun normalizeLanguage(lang: String?): String? {
        if (lang.isNullOrBlank() || lang == "und") return null
        return lang.lowercase(Locale.ROOT).substringBefore('-').substringBefore('_')
    }

    /**
     * Applies the stored preferences to the player: a blank language means no preference, and text
     * tracks are disabled unless subtitles are on by default. This fires
     * onTrackSelectionParametersChanged, but syncSubtitleDefault saves only when the value differs
     * from the setting, so the two do not loop.
     */
    private fun applyPlayerSettings(player: ExoPlayer, settings: PlayerSettingsState) {
        player.setTrackSelectionParameters(
            player.trackSelectionParameters.buildUpon()
                .setPreferredAudioLanguage(
                    settings.preferredAudioLanguage.takeIf { it.isNotBlank() }
                )
                .setPreferredTextLanguage(
                    settings.preferredTextLanguage.takeIf { it.isNotBlank() }
                )
                .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, !settings.subtitlesEnabledByDefault)
                .build(),
        )
    }

    /**
     * Dismisses the next-episode prompt and stops its countdown.
     */
    fun clearErrorState() {
        cancelNextEpisodeJob()
        uiStateFlow.value = uiStateFlow.value.copy(nextEpisodePopup = null)
    }

    override fun onCleared() {
        super.onCleared()
        // The auto-resume is cancelled and the report session is ended before the release; the
        // second cancel inside releaseResources then finds the session already closed.
        cancelProgressTimer()
        cancelPendingPlayback(true)
        releaseResources()
    }

    /**
     * Detaches and releases the current player. The listener is removed, duration and position are
     * read before the player is paused and dropped, and the UI state loses its player and
     * diagnostics. The pool return and the final save then run in a coroutine.
     */
    fun releaseResources() {
        val playerId = player?.let { System.identityHashCode(it) }

        cancelPendingPlayback(true)
        cancelPreloadJob()
        cancelNextEpisodeJob()
        cancelStatsJob()
        playerListener?.let { player?.removeListener(it) }
        playerListener = null
        val serverKey = this.serverKey
        val contentKey = this.currentContentKey
        val currentContent = this.currentContent
        val currentPlayer = player
        // These are read before pause and before the field is cleared; an unknown duration is
        // rejected later by ReleaseAndSaveTask.
        val currentDuration = currentPlayer?.duration ?: 0L
        val currentPlaybackPosition = currentPlayer?.currentPosition ?: 0L

        // Paused here so the player is not left playing while it waits to go back to the pool.
        if (currentPlayer != null) {
            currentPlayer.setPlayWhenReady(false)
            currentPlayer.pause()
        }

        player = null
        uiStateFlow.value = uiStateFlow.value.copy(
            error = null,
            exoPlayer = null,
            statsText = null,
            streamInfo = null,
            errorDetails = null,
            detectedCodec = null
        )

        // With an account, a key and content, the save and the pool return run together; otherwise
        // only the player goes back to the pool.
        if (!serverKey.isNullOrBlank() && !contentKey.isNullOrBlank() && currentContent != null) {
            releaseScope().launch(
                block = ReleaseAndSaveTask(
                    currentPlayer,
                    currentDuration,
                    currentPlaybackPosition,
                    this, serverKey, contentKey, currentContent, null
                )
            )
        } else {
            releaseScope().launch(block = PlayerHandoffTask(currentPlayer, this, null, 4))
        }
    }

    /**
     * If viewModelScope is no longer active, a new main-thread scope is used, so the pool return
     * and the last save still run.
     */
    private fun releaseScope(): CoroutineScope =
        if (viewModelScope.isActive) viewModelScope else CoroutineScope(Dispatchers.Main.immediate)

    /**
     * Answers the resume prompt with "start over": it acts only while a prompt is shown, stops the
     * auto-resume timeout and loads from position 0.
     */
    fun reloadContent() {
        cancelProgressTimer()
        val content = lastContent ?: return
        if (uiStateFlow.value.resumePrompt == null) return
        uiStateFlow.value = uiStateFlow.value.copy(resumePrompt = null)
        viewModelScope.launch(block = ContentLoadTask(this, content, null, 1))
    }

    /**
     * Reloads the current item where the player stands, leaving picture-in-picture off in the UI
     * state.
     */
    fun refreshContent() {
        val content = currentContent ?: return
        uiStateFlow.value = uiStateFlow.value.copy(isPiPMode = false)
        viewModelScope.launch(block = ContentLoadTask(this, content, null, 2))
    }

    /**
     * Answers the resume prompt with "continue": the timeout is cancelled before the prompt is
     * read, and the item loads at the saved position.
     */
    fun resumeWithSavedPosition() {
        cancelProgressTimer()
        val content = lastContent ?: return
        val resumePrompt = uiStateFlow.value.resumePrompt ?: return
        val positionMs = resumePrompt.positionMs
        uiStateFlow.value = uiStateFlow.value.copy(resumePrompt = null)
        viewModelScope.launch(block = ContentPositionTask(this, content, positionMs, null, 1))
    }

    /**
     * Kind 1 steps forward in the episode list and kind 0 steps back; the list is loaded on demand
     * if it is empty.
     */
    fun playNext() {
        viewModelScope.launch(block = EpisodeNavigationTask(this, null, 1))
    }

    fun playPrevious() {
        viewModelScope.launch(block = EpisodeNavigationTask(this, null, 0))
    }

    /**
     * Remembers whether the player was playing; a player already paused by the user is left alone,
     * so it is not restarted on return.
     */
    fun pauseForBackground() {
        val currentPlayer = player ?: return
        // With background playback on (the settings' "Reprodução em segundo plano") it plays on.
        if (playerSettings?.backgroundPlaybackEnabled == true) return
        wasPlaying = currentPlayer.isPlaying
        if (wasPlaying) {
            pausedForBackground = true
            currentPlayer.pause()
        }
    }

    fun resumeFromBackground() {
        val currentPlayer = player ?: return
        // Plays again only when pauseForBackground did the pausing; the flag is cleared either
        // way, so a second call does nothing.
        if (wasPlaying && pausedForBackground) {
            currentPlayer.play()
        }
        pausedForBackground = false
    }

    /**
     * The countdown stops at once, while the save and stop happen in the launched coroutine.
     */
    fun stopPlayback() {
        viewModelScope.launch(block = PlayerViewModelTask(this, null, 6))
        cancelNextEpisodeJob()
    }

    /**
     * Runs the retry branch of PlayerViewModelTask, which reloads currentContent, or lastContent
     * when there is none, at the player's position.
     */
    fun retryPlayback() {
        viewModelScope.launch(block = PlayerViewModelTask(this, null, 7))
    }

    /**
     * Plays the episode named in the shown prompt; without a prompt nothing happens.
     */
    fun playNextFromSidebar() {
        val popup = uiStateFlow.value.nextEpisodePopup ?: return
        cancelNextEpisodeJob()
        uiStateFlow.value = uiStateFlow.value.copy(nextEpisodePopup = null)
        playEpisodeWithBase(popup.episode, popup.seriesId, popup.seriesTitle)
    }

    /**
     * The channel is converted to playable content and loaded inside PlayerHandoffTask.
     */
    fun playChannel(newChannel: LiveChannel) {
        viewModelScope.launch(block = PlayerHandoffTask(newChannel, this, null, 3))
    }

    fun clearExternalLaunchRequest() {
        uiStateFlow.value = uiStateFlow.value.copy(externalLaunchRequest = null)
    }

    /**
     * Clears the notice message from the UI state.
     */
    fun cancelPendingJobs() {
        uiStateFlow.value = uiStateFlow.value.copy(noticeMessage = null)
    }

    fun getPlayerPool(): ExoPlayerPool = exoPlayerPool

    /**
     * Inicia la reproducción del contenido desde la posición indicada.
     */
    fun startPlaybackAt(content: PlayableContent, startPositionMs: Long = 0L, skipResumePrompt: Boolean = false) {
        // Shows loading right away, before the coroutine suspends; a resume prompt or an external
        // player request later switches loading off again.
        uiStateFlow.value = uiStateFlow.value.copy(
            content = content,
            isLoading = true,
            error = null,
            errorDetails = null,
            noticeMessage = null,
            detectedCodec = null
        )
        viewModelScope.launch(block = StartPlaybackTask(this, content, startPositionMs, skipResumePrompt, null))
    }

    suspend fun isResumePromptEnabled(): Boolean = playerSettingsStore.isResumePromptEnabled()

    /**
     * A different previous player goes back to the pool first, so at most one is borrowed;
     * attaching the same instance again keeps it.
     */
    suspend fun attachPlayer(player: ExoPlayer) {
        val previous = this.player
        if (previous != null && previous !== player) {
            exoPlayerPool.release(previous)
        }
        this.player = player
        uiStateFlow.value = uiStateFlow.value.copy(exoPlayer = player)
    }

    /**
     * Ends the pending periodic save and the report session. With immediate false this waits five
     * seconds in a separate job, which then calls back with true. With true, saveRequestId is
     * bumped so a save already waiting sees it is stale, and the session token is cleared before
     * endSession, so repeated calls end it once; an error from endSession is ignored.
     */
    private fun cancelPendingPlayback(immediate: Boolean) {
        delayedReleaseJob?.cancel()
        delayedReleaseJob = null
        if (!immediate) {
            delayedReleaseJob = viewModelScope.launch(block = PlayerViewModelTask(this, null, 5))
            return
        }
        saveRequestId += 1
        saveProgressJob?.cancel()
        saveProgressJob = null
        val token = reportSessionId.also {
            reportSessionId = 0L
        }
        if (token != 0L) {
            try {
                playbackReportManager.endSession(token)
            } catch (e: Exception) {
            }
        }
    }

    private fun cancelNextEpisodeJob() {
        nextEpisodeJob?.cancel()
        nextEpisodeJob = null
    }

    private fun cancelStatsJob() {
        statsJob?.cancel()
        statsJob = null
        statsActive = false
    }

    private fun cancelPreloadJob() {
        preloadJob?.cancel()
        preloadJob = null
    }

    /**
     * Used for a 406 refusal: the old listener is removed and the player cleared, the shared user
     * agent is set to the fallback string, and the prepare path runs again with a new listener.
     * reportSessionId is still set, so no second session opens.
     */
    private fun restartWithFallbackUserAgent(streamUrl: String, content: PlayableContent) {
        playerListener?.let { player?.removeListener(it) }
        playerListener = null
        player?.stop()
        player?.clearMediaItems()
        HttpUserAgent.set("Lavf/60.16.100")
        viewModelScope.launch(block = PrepareStreamTask(this, streamUrl, content, null))
    }

    /**
     * Writes the player's current choices back to the settings store, each in its own coroutine
     * and only where it differs from the stored value. Here 1 and 3 are the Media3 audio and text
     * track types.
     */
    private fun syncPlayerTracks(player: ExoPlayer, tracks: Tracks) {
        val settings = playerSettings
        val preferredAudioLanguage = preferredLanguage(tracks, 1)
        val preferredTextLanguage = preferredLanguage(tracks, 3)
        val hasTextTracks = hasTrackType(tracks, 3)
        val textDisabled = player.trackSelectionParameters.disabledTrackTypes.contains(3)
        // Subtitles count as on when the item has text tracks and the player has not disabled the
        // text type.
        val enableSubtitles = hasTextTracks && !textDisabled
        if (preferredAudioLanguage != null && preferredAudioLanguage != settings?.preferredAudioLanguage) {
            viewModelScope.launch(block = LanguageSaveTask(this, preferredAudioLanguage, null, 0))
        }
        if (preferredTextLanguage != null && preferredTextLanguage != settings?.preferredTextLanguage) {
            viewModelScope.launch(block = LanguageSaveTask(this, preferredTextLanguage, null, 1))
        }
        if (hasTextTracks && (settings == null || enableSubtitles != settings.subtitlesEnabledByDefault)) {
            viewModelScope.launch(block = SubtitlesEnabledSaveTask(this, enableSubtitles, null, 1))
        }
        // The saved pair is what applyTextTracks reads back for the next item.
        val selected = findSelectedTextTrack(tracks)
        if (selected != null) {
            val groupIndex = selected.first
            val trackIndex = selected.second
            val needsUpdate = settings == null
                || !settings.hasSelectedTextTrack
                || settings.selectedTextGroupOrdinal != groupIndex
                || settings.selectedTextTrackIndex != trackIndex
            if (needsUpdate) {
                viewModelScope.launch(block = TextTrackSaveTask(this, groupIndex, trackIndex, null, 1))
            }
        }
    }

    /**
     * Runs UrlProbeTask on the IO dispatcher; the listener calls it only to log the response and
     * ignores the returned value.
     */
    private suspend fun probeUrlStatus(url: String): Int =
        withContext(Dispatchers.IO, UrlProbeTask(url, this, null, 15))

    /**
     * Runs UrlResolveTask on the IO dispatcher, giving the address at the end of the redirects or
     * null.
     */
    private suspend fun resolveOriginalUrl(originalUrl: String): String? =
        withContext(Dispatchers.IO, UrlResolveTask(2, originalUrl, null))

    /**
     * Called when the track parameters change: if the latest item has text tracks, the enabled
     * state becomes the subtitle default when it differs from the stored setting.
     */
    private fun syncSubtitleDefault(parameters: TrackSelectionParameters) {
        val tracks = lastTracks ?: return
        val settings = playerSettings
        if (hasTrackType(tracks, 3)) {
            val textDisabled = parameters.disabledTrackTypes.contains(3)
            val enableSubtitles = !textDisabled
            if (settings == null || enableSubtitles != settings.subtitlesEnabledByDefault) {
                viewModelScope.launch(block = SubtitlesEnabledSaveTask(this, enableSubtitles, null, 0))
            }
        }
    }

    /**
     * A blank stored value and a failed read both give null; the result is kept in customUserAgent
     * as well as returned.
     */
    private suspend fun loadCustomUserAgent(): String? {
        var userAgent: String? = null
        try {
            val stored = playerSettingsStore.getUserAgent()
            userAgent = if (stored.isBlank()) null else stored
        } catch (e: Exception) {
            e.message
        }
        customUserAgent = userAgent
        return customUserAgent
    }

    /**
     * Resolves the address like loadContent does, but without touching the fallback state or the
     * UI state. A live http address is used as is, a movie by id and extension, an episode only
     * with a numeric id, and any other item only through its own http address; exceptions give
     * null.
     */
    private suspend fun resolveStreamUrl(content: PlayableContent): String? {
        try {
            if (content.type == "live") {
                val url = content.streamUrl
                if (url != null && url.startsWith("http")) {
                    return content.streamUrl
                }
            }
            val details = content.details
            if (details is VodStream) {
                val extension = normalizeExtension(details.containerExtension)
                return xtreamContentRepository.resolveStreamUrl(details.streamId, extension)
            }
            if (details !is SeriesEpisode) {
                val url = content.streamUrl
                if (url != null && url.startsWith("http")) {
                    return content.streamUrl
                }
                return null
            }
            val episodeId = details.id.toIntOrNull() ?: return null
            val extension = normalizeExtension(details.containerExtension)
            return xtreamContentRepository.resolveSeriesUrl(episodeId, extension)
        } catch (e: Exception) {
            e.message
            return null
        }
    }

    /**
     * An account without a favorites key yields "", which history saves treat as no account.
     */
    private suspend fun fetchAccountName(): String {
        val account = accountsStore.getActiveAccount()
        return AccountRepository.favoritesUserKey(account).orEmpty()
    }

    /**
     * Starts a new periodic-save chain: a deferred release is called off because the item plays
     * again, and the pre-incremented id makes any save already waiting stale.
     */
    private fun scheduleSaveProgress() {
        val currentContent = this.currentContent ?: return
        delayedReleaseJob?.cancel()
        delayedReleaseJob = null
        saveProgressJob?.cancel()
        val requestId = ++saveRequestId
        saveProgressJob = viewModelScope.launch(block = ContentPositionTask(this, currentContent, requestId, null, 0))
    }

    // ── Coroutine bodies and the player listener ─────────────────────────────────
    // The launches above name these classes: each holds one body (or a few, chosen by kind) and
    // runs on the view model's scope (release work after clearing uses a main-thread scope). The
    // unnamed middle arguments are unused.

    /**
     * History is kept per account, under its own key in kids mode (see persistWatchState).
     */
    private suspend fun historyKey(accountKey: String): String {
        // Before the first settings emission the store is read directly, so kids mode is honoured
        // from the first save.
        val settings = playerSettings ?: playerSettingsStore.load()
        return if (settings.kidsModeEnabled) "${accountKey}_kids" else accountKey
    }

    /**
     * One coroutine body per kind, chosen at launch: kinds 2 and 3 run for as long as the scope
     * lives, and the others finish after a single step.
     */
    private class PlayerViewModelTask(
        private val viewModel: PlayerViewModel,
        completion: Any?,
        private val kind: Int,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            val vm = viewModel
            when (kind) {
                // Repeats the security check every 35 seconds and marks the player blocked when it
                // fails; a later passing check does not clear the block.
                2 -> while (true) {
                    delay(35_000L)
                    if (!vm.performSecurityCheck()) vm.securityBlockedFlow.value = true
                }
                // Follows the stored player settings and applies them to the attached player.
                3 -> vm.playerSettingsStore.settings.collect { settings ->
                    vm.playerSettings = settings
                    // With no player yet, nothing is applied here; PrepareStreamTask applies the
                    // settings when it gets one.
                    vm.player?.let { vm.applyPlayerSettings(it, settings) }
                }
                // The account key that history is saved under.
                4 -> vm.serverKey = vm.fetchAccountName()
                // Deferred cancel: after a short grace period the pending save and the report
                // session end.
                5 -> {
                    delay(5_000L)
                    // Cleared first because cancelPendingPlayback cancels delayedReleaseJob, which
                    // is this coroutine.
                    vm.delayedReleaseJob = null
                    vm.cancelPendingPlayback(true)
                }
                // Stop: the position is saved and the player stops, keeping its item for a retry.
                6 -> {
                    vm.persistWatchState("stop")
                    vm.player?.stop()
                }
                // Retry: the current content loads again from where the player stood.
                else -> {
                    val content = vm.currentContent ?: vm.lastContent ?: return
                    // The player's position wins when it is past 0; otherwise the position the
                    // item was started with is reused.
                    val position = vm.player?.currentPosition?.takeIf { it > 0L } ?: vm.resumePositionMs
                    vm.loadContent(content, position)
                }
            }
        }
    }

    private class StartPlaybackTask(
        private val viewModel: PlayerViewModel,
        private val content: PlayableContent,
        private val startPositionMs: Long,
        private val skipResumePrompt: Boolean,
        completion: Any?,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            val vm = viewModel
            // Any pending auto-resume from an earlier prompt is invalidated before this item is
            // considered.
            vm.cancelProgressTimer()
            // With the settings' external player the stream goes to it instead (as
            // PlayerStartCoroutine); the player screen launches it.
            val settings = vm.playerSettings ?: vm.playerSettingsStore.load()
            // A null or blank address leaves the external player unused and continues with in-app
            // playback.
            if (settings.useExternalPlayerByDefault) {
                vm.resolveStreamUrl(content)?.takeIf { it.isNotBlank() }?.let { url ->
                    vm.uiStateFlow.value = vm.uiStateFlow.value.copy(
                        isLoading = false,
                        externalPlayerPackage = settings.externalPlayerPackage,
                        externalLaunchRequest = app.core.ExternalLaunchRequest(url, content.title, null),
                    )
                    return
                }
            }
            // Covers a start that comes before kind 4 of the init block has filled the account
            // key.
            if (vm.serverKey.isNullOrBlank()) vm.serverKey = vm.fetchAccountName()
            vm.lastContent = content
            // Built without a resolved address, so an address-keyed item uses the content's own
            // address, which matches the key loadContent saves under when both addresses are the
            // same.
            val contentKey = vm.buildPlaybackKey(content, null)
            val accountKey = vm.serverKey
            // Without a start position the saved one is offered first: only for an unfinished
            // entry past one minute with a known duration, never for live content.
            if (!skipResumePrompt && startPositionMs <= 0L && content.type != "live" &&
                !accountKey.isNullOrBlank() && vm.isResumePromptEnabled()
            ) {
                val entry = vm.playbackHistoryStore.getEntry(vm.historyKey(accountKey), contentKey)
                // A saved position of 45,000 ms is not offered, and playback starts from the
                // requested position instead; one of 300,000 ms on an unfinished entry with a
                // known duration shows the prompt.
                if (entry != null && !entry.completed && entry.positionMs > 60_000L && entry.durationMs > 0L) {
                    // Set here because loadContent, which normally sets it, has not run yet; the
                    // prompt and the answer functions rely on it.
                    vm.currentContentKey = contentKey
                    vm.uiStateFlow.value = vm.uiStateFlow.value.copy(
                        content = content,
                        isLoading = false,
                        resumePrompt = ResumePrompt(contentKey, entry.positionMs, entry.durationMs),
                    )
                    // Without an answer the prompt resumes by itself after ten seconds.
                    vm.startContentCheck(contentKey)
                    return
                }
            }
            vm.loadContent(content, startPositionMs)
        }
    }

    private class PrepareStreamTask(
        private val viewModel: PlayerViewModel,
        private val streamUrl: String,
        private val content: PlayableContent,
        completion: Any?,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            val vm = viewModel
            // The first item takes a player from the pool; later items reuse the attached one.
            val exoPlayer = vm.player ?: vm.exoPlayerPool.acquirePlayer(false).also { vm.attachPlayer(it) }
            // The loaded settings are kept, so later code does not load them again before the
            // collector delivers.
            val settings = vm.playerSettings ?: vm.playerSettingsStore.load().also { vm.playerSettings = it }
            vm.applyPlayerSettings(exoPlayer, settings)
            // One report session per item; it ends when the item is left or the player released.
            if (vm.reportSessionId == 0L) vm.reportSessionId = vm.startPlaybackReport(content) ?: 0L
            // The first attempt uses no MIME hint; the listener forces one only as its first
            // recovery step.
            vm.startPlaybackWithMime(streamUrl, content, false)
        }
    }

    /**
     * Kind 0 switches episodes, kind 1 starts over from 0, and any other kind reloads at the
     * player's position.
     */
    private class ContentLoadTask(
        private val viewModel: PlayerViewModel,
        private val content: PlayableContent,
        completion: Any?,
        private val kind: Int,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            val vm = viewModel
            when (kind) {
                // Another episode: the one being left is saved and its report session ends first.
                0 -> {
                    // currentContent still names the episode being left at this point, so that one
                    // is saved before loadContent replaces it.
                    vm.persistWatchState("episode")
                    vm.cancelPendingPlayback(true)
                    vm.loadContent(content, 0L)
                }
                // Start over from the beginning.
                1 -> vm.loadContent(content, 0L)
                // Reload where the player stands.
                else -> vm.loadContent(content, vm.player?.currentPosition?.takeIf { it > 0L } ?: vm.resumePositionMs)
            }
        }
    }

    /**
     * Kind 0 is a periodic save whose value is a request id; any other kind resumes at the
     * position held in value.
     */
    private class ContentPositionTask(
        private val viewModel: PlayerViewModel,
        private val content: PlayableContent,
        private val value: Long,
        completion: Any?,
        private val kind: Int,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            val vm = viewModel
            if (kind == 0) {
                // Periodic save: value is the request id; only the latest request saves, then it
                // schedules the next one.
                delay(SAVE_INTERVAL_MS)
                // cancelPendingPlayback and every newer schedule bump saveRequestId, so a save
                // scheduled earlier ends here without saving.
                if (value != vm.saveRequestId) return
                vm.persistWatchState("interval")
                // Rescheduling bumps the id again, so the chain continues with a new request every
                // 90 seconds.
                vm.scheduleSaveProgress()
            } else {
                // Resume: value is the saved position.
                vm.loadContent(content, value)
            }
        }
    }

    private class ContentCheckTask(
        private val requestId: Long,
        private val viewModel: PlayerViewModel,
        private val expectedContentKey: String,
        completion: Any?,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            val vm = viewModel
            // Waits ten seconds before acting; the checks below decide whether the prompt is still
            // unanswered.
            delay(10_000L)
            // A newer check, an answered prompt or another title makes this one stale.
            if (requestId != vm.cancelCount) return
            val prompt = vm.uiStateFlow.value.resumePrompt ?: return
            // The prompt must still be for the key this check was started with; a prompt for
            // another title is left alone.
            if (prompt.mediaKey != expectedContentKey) return
            val content = vm.lastContent ?: return
            vm.uiStateFlow.value = vm.uiStateFlow.value.copy(resumePrompt = null)
            vm.loadContent(content, prompt.positionMs)
        }
    }

    private class EpisodeNavigationTask(
        private val viewModel: PlayerViewModel,
        completion: Any?,
        private val kind: Int,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            val vm = viewModel
            // Navigation can happen before the list has loaded, so it is loaded here when empty.
            if (vm.episodeList.isEmpty()) vm.loadSeriesEpisodes()
            // Kind 1 goes to the next episode, 0 to the previous one.
            val episode = (if (kind == 1) vm.findNextEpisode() else vm.findPreviousEpisode()) ?: return
            // Without a series id and title from a successful load, the request is ignored.
            val seriesId = vm.seriesId ?: return
            val seriesTitle = vm.seriesTitle ?: return
            vm.cancelNextEpisodeJob()
            vm.uiStateFlow.value = vm.uiStateFlow.value.copy(nextEpisodePopup = null)
            vm.playEpisodeWithBase(episode, seriesId, seriesTitle)
        }
    }

    /**
     * Only updates the prompt; it does not start the episode, which happens at the end of playback
     * or when the user chooses it.
     */
    private class EpisodeCountdownTask(
        private val viewModel: PlayerViewModel,
        private val episode: SeriesEpisode,
        private val seriesId: Int,
        private val seriesTitle: String,
        completion: Any?,
        kind: Int,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            val vm = viewModel
            // Updates the prompt about once a second until the player is gone, the time left
            // reaches zero or playback ends; the seconds shown are clamped to 0..60.
            while (true) {
                val p = vm.player ?: break
                // With duration 2,700,000 and position 2,655,500, 44,500 ms remain and the prompt
                // shows 44; with more than a minute left it shows 60.
                val timeToEnd = p.duration - p.currentPosition
                val secondsLeft = (timeToEnd / 1000L).toInt().coerceIn(0, 60)
                vm.uiStateFlow.value = vm.uiStateFlow.value.copy(
                    nextEpisodePopup = NextEpisodePrompt(episode, seriesId, seriesTitle, secondsLeft)
                )
                // An unknown duration makes the time negative, so the prompt shows 0 and the loop
                // ends at once.
                if (timeToEnd <= 0L || p.playbackState == Player.STATE_ENDED) break
                delay(1000L)
            }
        }
    }

    /**
     * Runs every five seconds while the item plays; a pause cancels it through cancelStatsJob.
     */
    private class PlaybackStatsTask(
        private val viewModel: PlayerViewModel,
        completion: Any?,
        kind: Int,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            val vm = viewModel
            vm.statsActive = true
            // Watches the playing item every five seconds: the stats text when enabled, and in
            // the last minute of an episode the next one is queued, once.
            while (true) {
                delay(5_000L)
                // With no player attached the loop keeps waiting rather than ending.
                val p = vm.player ?: continue
                if (vm.isPlayerReachable()) {
                    val format = p.videoFormat
                    // Buffered time ahead of the position in whole seconds; for example, 1920x1080
                    // at 5,000,000 bps with 12 s ahead reads "1920x1080 5000000 bps, buffer 12s".
                    val bufferedSeconds = (p.bufferedPosition - p.currentPosition) / 1000L
                    vm.uiStateFlow.value = vm.uiStateFlow.value.copy(
                        statsText = "${format?.width ?: 0}x${format?.height ?: 0} ${format?.bitrate ?: 0} bps, buffer ${bufferedSeconds}s"
                    )
                }
                if (vm.completionHandled) continue
                // An unknown or zero position or duration skips the end check for this round.
                val position = p.currentPosition.takeIf { it > 0L } ?: continue
                val duration = p.duration.takeIf { it > 0L } ?: continue
                if (duration - position <= 60_000L && vm.currentContent?.details is SeriesEpisode) {
                    // Set before the call, so the end check fires once per item even when
                    // autoplayNextEpisode returns false.
                    vm.completionHandled = true
                    vm.autoplayNextEpisode()
                }
            }
        }
    }

    /**
     * Runs after the player has been detached, using the values captured at release, so it does
     * not depend on the view model's current fields.
     */
    private class ReleaseAndSaveTask(
        private val released: ExoPlayer?,
        private val durationMs: Long,
        private val positionMs: Long,
        private val viewModel: PlayerViewModel,
        private val accountKey: String,
        private val contentKey: String,
        private val content: PlayableContent,
        completion: Any?,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            val vm = viewModel
            // The player goes back to the pool before the position is saved.
            released?.let { vm.exoPlayerPool.release(it) }
            // An unknown duration, a zero duration or a position of 0 saves nothing after the pool
            // return.
            if (durationMs <= 0L || durationMs == C.TIME_UNSET || positionMs <= 0L) return
            val key = vm.historyKey(accountKey)
            // A finished item leaves the history; any other is saved where it was left.
            if (vm.shouldPrefetchNext(positionMs, durationMs)) {
                // With 5,800,000 ms watched of 6,000,000, 200,000 ms remain, more than two
                // minutes, but 96.7 % is watched, so the entry is removed.
                vm.playbackHistoryStore.removeEntry(key, contentKey)
                return
            }
            // Episodes fall into the last branch and use the content id, as in persistWatchState.
            val contentId = when (val details = content.details) {
                is VodStream -> details.streamId
                is SeriesItem -> details.seriesId
                else -> content.id
            }
            val episodeInfo = (content.details as? SeriesEpisode)?.let {
                "${it.id}|S${it.season.toString().padStart(2, '0')}E${it.episodeNum.toString().padStart(2, '0')}"
            } ?: ""
            val entry = PlaybackEntry.newBuilder()
                .setContentKey(contentKey)
                .setTitle(vm.cleanContentTitle(content))
                .setPosterUrl(content.posterUrl ?: "")
                .setMediaType(content.type)
                .setPositionMs(positionMs)
                .setDurationMs(durationMs)
                .setUpdatedAtMs(System.currentTimeMillis())
                .setCompleted(false)
                .setContentId(contentId)
                .setResumeKey(episodeInfo)
                .build()
            vm.playbackHistoryStore.saveEntry(key, entry)
        }
    }

    /**
     * subject is a LiveChannel for kind 3 and the released ExoPlayer, possibly null, for every
     * other kind.
     */
    private class PlayerHandoffTask(
        private val subject: Any?,
        private val viewModel: PlayerViewModel,
        completion: Any?,
        private val kind: Int,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            val vm = viewModel
            if (kind == 3) {
                // A live channel handed over from the live screens plays here as live content.
                val channel = subject as LiveChannel
                val content = PlayableContent(
                    channel.streamId, channel.name, null, null, channel.streamIcon, null,
                    releaseYear = null, rating = 0.0, mediaType = "live", xtreamContent = channel,
                )
                // Loading shows and the old error clears before the address is resolved.
                vm.uiStateFlow.value = vm.uiStateFlow.value.copy(content = content, isLoading = true, error = null)
                vm.loadContent(content, 0L)
            } else {
                // The released player goes back to the pool.
                (subject as ExoPlayer?)?.let { vm.exoPlayerPool.release(it) }
            }
        }
    }

    /**
     * Saves a language the user picked in the player as the new preferred language.
     */
    private class LanguageSaveTask(
        private val viewModel: PlayerViewModel,
        private val language: String,
        completion: Any?,
        private val kind: Int,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // Kind 0 saves the audio language, 1 the subtitle language.
            if (kind == 0) {
                viewModel.playerSettingsStore.updatePreferredAudioLanguage(language)
            } else {
                viewModel.playerSettingsStore.updatePreferredTextLanguage(language)
            }
        }
    }

    /**
     * Saves whether subtitles start enabled; the kind argument does not change what is saved.
     */
    private class SubtitlesEnabledSaveTask(
        private val viewModel: PlayerViewModel,
        private val enabled: Boolean,
        completion: Any?,
        kind: Int,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            viewModel.playerSettingsStore.updateSubtitlesEnabledByDefault(enabled)
        }
    }

    /**
     * Saves the text group ordinal and track index found by findSelectedTextTrack.
     */
    private class TextTrackSaveTask(
        private val viewModel: PlayerViewModel,
        private val groupIndex: Int,
        private val trackIndex: Int,
        completion: Any?,
        kind: Int,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            viewModel.playerSettingsStore.updateSelectedTextTrack(groupIndex, trackIndex)
        }
    }

    private class UrlProbeTask(
        private val url: String,
        private val viewModel: PlayerViewModel,
        completion: Any?,
        kind: Int,
    ) : suspend (CoroutineScope) -> Int {
        override suspend fun invoke(scope: CoroutineScope): Int {
            // Only logs what the first response of the stream looks like (status, type, first
            // bytes); redirects are not followed and each phase gives up after 8 s.
            return try {
                val conn = URL(url).openConnection() as HttpURLConnection
                // Redirects are not followed, so the log shows the first server's status rather
                // than that of the final address.
                conn.instanceFollowRedirects = false
                conn.requestMethod = "GET"
                conn.connectTimeout = 8000
                conn.readTimeout = 8000
                conn.setRequestProperty("User-Agent", HttpUserAgent.current ?: BROWSER_USER_AGENT)
                try {
                    val code = conn.responseCode
                    val contentType = conn.getHeaderField("Content-Type")
                    // A failed status makes inputStream throw, so the error body is read instead.
                    val stream = try { conn.inputStream } catch (e: Exception) { conn.errorStream }
                    // A single read of up to 256 bytes, which may return fewer; the log then shows
                    // at most 32 of them as hex and 80 as text.
                    val bytes = stream?.use { input ->
                        val buffer = ByteArray(256)
                        val read = input.read(buffer)
                        if (read > 0) buffer.copyOf(read) else ByteArray(0)
                    } ?: ByteArray(0)
                    // Logged at warning level so it appears next to the playback error it
                    // explains.
                    Log.w(
                        TAG,
                        "Probe stream: code=$code contentType=$contentType firstBytesHex=" +
                            viewModel.formatHexBytes(bytes, 32) + " firstBytesText='" + viewModel.decodePreviewText(bytes, 80) + "'"
                    )
                } finally {
                    try { conn.disconnect() } catch (ignored: Exception) { }
                }
            } catch (e: Exception) {
                // Any failure in the probe is logged and swallowed; playback handling does not
                // depend on it.
                Log.w(TAG, "Probe stream failed: " + e.message)
            }
        }
    }

    private class UrlResolveTask(
        kind: Int,
        private val url: String,
        completion: Any?,
    ) : suspend (CoroutineScope) -> String? {
        override suspend fun invoke(scope: CoroutineScope): String? {
            // Follows up to five redirects by hand and returns the address that finally answers;
            // null when the server cannot be reached.
            return try {
                var current = url
                // At most five requests: after the fifth redirect, the last Location is returned
                // without being checked.
                repeat(5) {
                    val conn = URL(current).openConnection() as HttpURLConnection
                    conn.instanceFollowRedirects = false
                    // HEAD requests only fetch headers, so a redirect chain is followed without
                    // downloading the stream.
                    conn.requestMethod = "HEAD"
                    conn.connectTimeout = 8000
                    conn.readTimeout = 8000
                    conn.setRequestProperty("User-Agent", HttpUserAgent.current ?: BROWSER_USER_AGENT)
                    try {
                        val location = conn.getHeaderField("Location")
                        // The return leaves invoke from inside repeat; a status outside 300..399,
                        // or a redirect without Location, ends the chain at the current address.
                        if (conn.responseCode !in 300..399 || location.isNullOrBlank()) return current
                        current = URL(URL(current), location).toString()
                    } finally {
                        conn.disconnect()
                    }
                }
                current
            } catch (e: Exception) {
                // Any network or parsing failure returns null, not the last address reached.
                null
            }
        }
    }

    /**
     * Turns the player's callbacks for one item into state changes and recovery steps: buffering
     * and ready states, the saved position on the first ready state, saves on pause and end, the
     * next episode at the end, and one recovery step per error before an error is shown.
     */
    private class PlayerEventListener(
        private val viewModel: PlayerViewModel,
        private val content: PlayableContent,
    ) : Player.Listener {

        /**
         * Playing starts the stats loop and a fresh periodic-save chain; any other change stops
         * the stats loop and saves where the item stands.
         */
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            val vm = viewModel
            vm.uiStateFlow.value = vm.uiStateFlow.value.copy(isPlaying = isPlaying)
            if (isPlaying) {
                vm.ensureSeriesLoaded()
                vm.scheduleSaveProgress()
                return
            }
            // A pause or stop saves the position at once.
            vm.cancelStatsJob()
            // The identity check keeps a save for this listener's item from being written under a
            // newer item's key.
            vm.viewModelScope.launch { if (vm.currentContent === content) vm.persistWatchState("pause") }
        }

        /**
         * Other playback states, such as idle, leave the UI state unchanged.
         */
        override fun onPlaybackStateChanged(playbackState: Int) {
            val vm = viewModel
            when (playbackState) {
                // Buffering after playback has begun is a rebuffer; before it, the first load.
                Player.STATE_BUFFERING -> vm.uiStateFlow.value =
                    if (vm.uiStateFlow.value.isPlaybackStarted) {
                        vm.uiStateFlow.value.copy(isLoading = false, isBuffering = true)
                    } else {
                        vm.uiStateFlow.value.copy(isLoading = true, isBuffering = false)
                    }

                Player.STATE_READY -> {
                    // The saved position is applied once, on the first ready state; the flag is
                    // set even with nothing to seek to, so later ready states never jump back.
                    if (!vm.positionRestored) {
                        // The seek happens on the first ready state rather than at prepare time,
                        // since the player has no timeline to seek in before that.
                        val restoredPosition = vm.resumePositionMs
                        if (restoredPosition > 0L) {
                            try {
                                vm.player?.seekTo(restoredPosition)
                            } catch (e: Exception) {
                                e.message
                            }
                        }
                        vm.positionRestored = true
                    }
                    vm.uiStateFlow.value = vm.uiStateFlow.value.copy(
                        isLoading = false, isBuffering = false, isPlaying = vm.player?.isPlaying == true, error = null, isPlaybackStarted = true,
                    )
                }

                // The end has two effects: the UI drops buffering and playing at once, while the
                // save and the choice between the next episode and the end screen run in a
                // coroutine.
                Player.STATE_ENDED -> {
                    // The end saves the finished item and goes on to the next episode when set;
                    // otherwise the title has ended and its end screen shows.
                    vm.cancelStatsJob()
                    vm.viewModelScope.launch {
                        vm.persistWatchState("ended")
                        // autoplayNextEpisode(true) plays the next episode at once; false means
                        // nothing follows, so the end screen shows.
                        if (!vm.autoplayNextEpisode(true)) vm.uiStateFlow.value = vm.uiStateFlow.value.copy(hasEnded = true)
                    }
                    vm.uiStateFlow.value = vm.uiStateFlow.value.copy(isBuffering = false, isPlaying = false)
                }
            }
        }

        /**
         * Recovery runs in a fixed order per item. For a refused movie with [mkv, m3u8, ts, mp4],
         * the first error retries with a MIME type, the second retries as is, the third tries m3u8
         * with a new retry allowed, and so on through ts and mp4 before the refusal is shown.
         */
        override fun onPlayerError(error: PlaybackException) {
            val vm = viewModel
            val isLive = content.type == "live"
            // Every step retries the address currently set, so after an extension fallback the
            // retries use the new address.
            val url = vm.currentStreamUrl
            // A decoder error on non-live content: the device cannot decode it, and the stream is
            // offered to an external player with the codec that was detected.
            if (!isLive && vm.isRetryableError(error)) {
                vm.uiStateFlow.value = vm.uiStateFlow.value.copy(
                    isLoading = false, isBuffering = false, isPlaying = false,
                    error = vm.context.getString(R.string.device_codec_unsupported),
                    externalPlayerUrl = url,
                    detectedCodec = vm.buildErrorDetails(error),
                )
                return
            }
            // First recovery step, once per item: the same stream again with its MIME type set
            // from the address.
            if (!vm.mimeFallbackTried && url != null) {
                vm.mimeFallbackTried = true
                vm.startPlaybackWithMime(url, content, true)
                return
            }
            // Only the direct cause is inspected; a response error wrapped more deeply counts as
            // not refused.
            val responseCode = (error.cause as? HttpDataSource.InvalidResponseCodeException)?.responseCode
            val refused = responseCode == 401 || responseCode == 403 || responseCode == 406
            if (!refused) {
                // Unknown containers are found by cause type, by error code or by the exception
                // name in the message.
                val unrecognized = error.cause is UnrecognizedInputFormatException ||
                    error.errorCode == PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED ||
                    error.message?.contains("UnrecognizedInputFormatException") == true
                if (!unrecognized) {
                    // A playlist that cannot be read is tried once as a plain TS stream.
                    val isPlaylistError = error.cause?.message?.contains("EXTM3U") == true ||
                        error.errorCode == PlaybackException.ERROR_CODE_PARSING_MANIFEST_MALFORMED
                    // Only .m3u8 addresses can take the TS step, since playChannelStream works by
                    // replacing that extension.
                    if (isPlaylistError && !vm.tsFallbackTried && url != null && url.contains(".m3u8")) {
                        vm.tsFallbackTried = true
                        vm.playChannelStream(url)
                        return
                    }
                    // Known network and parsing codes get their own messages; for other codes the
                    // message text chooses, and otherwise the raw message is shown.
                    val message = when (error.errorCode) {
                        PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED -> vm.context.getString(R.string.network_connection_failed)
                        PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT -> vm.context.getString(R.string.connection_timeout)
                        PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED -> vm.context.getString(R.string.unsupported_or_corrupt_format)
                        PlaybackException.ERROR_CODE_PARSING_MANIFEST_MALFORMED -> vm.context.getString(R.string.invalid_manifest)
                        else -> {
                            val text = error.message
                            when {
                                text?.contains("Cannot find sync byte") == true -> vm.context.getString(R.string.corrupt_stream)
                                text?.contains("Unable to connect") == true -> vm.context.getString(R.string.connection_error)
                                text?.contains("HTTP") == true -> vm.context.getString(R.string.server_error_later)
                                else -> vm.context.getString(R.string.playback_error_generic, error.message)
                            }
                        }
                    }
                    vm.uiStateFlow.value = vm.uiStateFlow.value.copy(
                        isLoading = false, isBuffering = false, isPlaying = false, error = message,
                        externalPlayerUrl = null, detectedCodec = null,
                    )
                    return
                }
                // A format the player does not recognise: the first bytes are logged, the stream
                // is tried once more, then the next container extension, then an error.
                if (url != null) vm.viewModelScope.launch { vm.probeUrlStatus(url) }
                if (!vm.streamRetried && url != null) {
                    vm.streamRetried = true
                    vm.startPlaybackWithMime(url, content, false)
                    return
                }
                // The extension fallback runs in a coroutine because resolving the next address
                // suspends; when it cannot continue, the unsupported-format message is shown.
                vm.viewModelScope.launch {
                    if (!vm.playNextFallback(content)) {
                        vm.uiStateFlow.value = vm.uiStateFlow.value.copy(
                            isLoading = false, isBuffering = false, isPlaying = false,
                            error = vm.context.getString(R.string.unsupported_format_or_invalid_stream),
                        )
                    }
                }
                return
            }
            // Refused by the server: 406 is retried once with the fallback user agent, the others
            // once as they are; then the next container extension, then the refusal is shown.
            if (!vm.streamRetried && url != null) {
                vm.streamRetried = true
                // 406 is the only status that changes the user agent before retrying.
                if (responseCode == 406) {
                    vm.restartWithFallbackUserAgent(url, content)
                } else {
                    vm.startPlaybackWithMime(url, content, false)
                }
                return
            }
            // After the retry, the next container extension is tried; when none is left, the
            // message names the refused status.
            vm.viewModelScope.launch {
                if (!vm.playNextFallback(content)) {
                    vm.uiStateFlow.value = vm.uiStateFlow.value.copy(
                        isLoading = false, isBuffering = false, isPlaying = false,
                        error = vm.context.getString(R.string.server_refused_playback, responseCode.toString()),
                    )
                }
            }
        }

        override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
            // Changes made in the player's track settings flow back into the subtitle default.
            viewModel.syncSubtitleDefault(parameters)
        }

        // Track updates are ignored while no player is attached; otherwise the tracks are kept
        // and audio, subtitles and the saved preferences follow them.
        override fun onTracksChanged(tracks: Tracks) {
            val vm = viewModel
            val exoPlayer = vm.player ?: return
            // Stored before the calls below, so syncSubtitleDefault sees the tracks of the current
            // item.
            vm.lastTracks = tracks
            vm.applyAudioTracks(exoPlayer, tracks)
            vm.applyTextTracks(exoPlayer, tracks)
            vm.syncPlayerTracks(exoPlayer, tracks)
        }
    }
}
