package app.core

import androidx.media3.exoplayer.ExoPlayer

/**
 * State of the live player screen, as LivePlayerViewModel writes it: the channel on air with its
 * player and resolved address, the loading, zapping, preload and retry flags, the error of a
 * failed stream (isFatal once the retries are spent), and the current and next programme titles.
 */
data class LivePlayerUiState(
    val currentChannel: StreamItem? = null,
    val player: ExoPlayer? = null,
    val streamUrl: String? = null,
    val isLoading: Boolean = false,
    val isBuffering: Boolean = false,
    val isPlaying: Boolean = false,
    val hasStartedPlayback: Boolean = false,
    val isZapping: Boolean = false,
    /** When the running channel change started, for lastZapDurationMs. */
    val zapStartedAt: Long? = null,
    val lastZapDurationMs: Long? = null,
    val pendingChannel: StreamItem? = null,
    val isPreloadReady: Boolean = false,
    val preloadPlayer: ExoPlayer? = null,
    val isRetrying: Boolean = false,
    val retryCount: Int = 0,
    val isReconnecting: Boolean = false,
    val errorMessage: String? = null,
    val errorCode: Int? = null,
    val isFatal: Boolean = false,
    val infoMessage: String? = null,
    val currentProgram: String? = null,
    val nextProgram: String? = null,
)
