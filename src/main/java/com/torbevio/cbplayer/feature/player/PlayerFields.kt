/*
 * Gives the player's state and content types the names and shapes PlayerViewModel reads them by,
 * as extension members that keep no state of their own. The named copy passes every field
 * positionally to the PlayerUiState constructor, so its argument order must match the
 * constructor's parameter order; any argument left out keeps the current value. Three
 * PlayerSettingsStore calls stand in for settings the stored state lacks: the user agent comes
 * from PanelCacheCleaner.userAgent, blank while unset; the resume prompt is always enabled; the
 * stats overlay is always disabled. streamUrl is null for a blank address as well as a missing
 * one.
 */
package com.torbevio.cbplayer.feature.player

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.core.ExternalLaunchRequest
import app.core.LiveChannelContent
import app.core.NextEpisodePrompt
import app.core.PanelCacheCleaner
import app.core.PlayableContent
import app.core.PlayerSettingsStore
import app.core.PlayerUiState
import app.core.ResumePrompt
import app.core.XtreamEpisode
import app.core.XtreamEpisodeInfo
import app.core.XtreamMovie

// The fields of the played content, the Xtream entries and the player state under the names
// PlayerViewModel reads them by.

/** The content's id: the movie's stream id, the series id, or the channel's stream id. */
internal val PlayableContent.id: Int get() = tmdbId

/** "movie", "tv" or "live". */
internal val PlayableContent.type: String get() = mediaType

/** The Xtream entry behind the content (movie, series, episode or channel), if any. */
internal val PlayableContent.details: Any? get() = xtreamContent

/** The image shown for the content: its backdrop, else its poster. */
internal val PlayableContent.imageUrl: String? get() = backdropUrl ?: posterUrl

/**
 * A stream address the entry carries itself: a channel's resolved URL, or the panel's direct
 * source of a channel, movie or episode; null when it has none.
 */
internal val PlayableContent.streamUrl: String?
    get() = when (val entry = xtreamContent) {
        is LiveChannelContent -> entry.streamUrl ?: entry.directSource
        is XtreamMovie -> entry.direct_source
        is XtreamEpisode -> entry.direct_source
        else -> null
    }?.takeIf { it.isNotBlank() }

/**
 * The container extension is passed on exactly as the Xtream entry gives it, null when the entry
 * has none.
 */
internal val XtreamEpisode.containerExtension: String? get() = container_extension
internal val XtreamMovie.containerExtension: String? get() = container_extension

/** An episode's still: its own image, else the large cover. */
internal val XtreamEpisodeInfo.imageUrl: String? get() = movie_image ?: cover_big

/**
 * Reads the next episode of the prompt, which is never null here.
 */
internal val NextEpisodePrompt.episode: XtreamEpisode get() = nextEpisode

/**
 * Plain aliases, so reads and the named copy use the same names for these flags.
 */
internal val PlayerUiState.isLive: Boolean get() = isLiveContent
internal val PlayerUiState.isPlaybackStarted: Boolean get() = hasStartedPlayback
internal val PlayerUiState.nextEpisodePopup: NextEpisodePrompt? get() = nextEpisodePrompt

/** Named-argument copy of the player state, as PlayerViewModel calls it. */
internal fun PlayerUiState.copy(
    content: PlayableContent? = playingContent,
    isLoading: Boolean = this.isLoading,
    isBuffering: Boolean = this.isBuffering,
    isPlaying: Boolean = this.isPlaying,
    error: String? = errorMessage,
    exoPlayer: ExoPlayer? = player,
    mediaItem: MediaItem? = this.mediaItem,
    streamUrl: String? = this.streamUrl,
    externalPlayerUrl: String? = this.externalPlayerUrl,
    externalPlayerPackage: String? = this.externalPlayerPackage,
    externalLaunchRequest: ExternalLaunchRequest? = this.externalLaunchRequest,
    detectedCodec: String? = unsupportedCodecLabel,
    isLive: Boolean = isLiveContent,
    isPlaybackStarted: Boolean = hasStartedPlayback,
    resumePrompt: ResumePrompt? = this.resumePrompt,
    nextEpisodePopup: NextEpisodePrompt? = nextEpisodePrompt,
    hasEnded: Boolean = this.hasEnded,
    errorDetails: String? = this.errorDetails,
    statsText: String? = this.statsText,
    streamInfo: String? = this.streamInfo,
    noticeMessage: String? = this.noticeMessage,
    isPiPMode: Boolean = this.isPiPMode,
    streamReady: Boolean = this.streamReady,
): PlayerUiState = PlayerUiState(
    content, isLoading, isBuffering, isPlaying, error, exoPlayer, mediaItem, streamUrl, externalPlayerUrl,
    externalPlayerPackage, externalLaunchRequest, detectedCodec, isLive, isPlaybackStarted, resumePrompt,
    nextEpisodePopup, hasEnded, errorDetails, statsText, streamInfo, noticeMessage, isPiPMode, streamReady,
)

// Player settings that the stored PlayerSettingsState has no field for.

/** The user agent for streams: the one the panel hands out with its branding, blank while none. */
internal suspend fun PlayerSettingsStore.getUserAgent(): String = PanelCacheCleaner.userAgent.orEmpty()

/** No stored switch turns the resume prompt off: it is offered whenever a saved position exists. */
internal suspend fun PlayerSettingsStore.isResumePromptEnabled(): Boolean = true

/** No stored switch turns the playback stats overlay on: it stays off. */
internal suspend fun PlayerSettingsStore.isPlaybackStatsEnabled(): Boolean = false
