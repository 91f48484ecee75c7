/*
 * Runs one step of live channel loading on the view model, chosen by kind: 0 switches fully to a
 * channel, 1 preloads it, 2 flags preloading and collects its EPG, 3 refreshes and restarts its
 * stream, 4 reconnects after a 1000 delay, and any other kind acts as a preload timeout after a
 * 15000 delay. Every branch reads or writes view model state that the branches share, such as
 * uiStateFlow and the stall and track flags.
 */
package app.core

import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.feature.player.live.LivePlayerViewModel

class LivePlayerLoadCoroutine(
    val viewModel: LivePlayerViewModel,
    val channel: LiveChannelContent,
    val kind: Int,
) {
    suspend fun invoke() {
        when (kind) {
            0 -> {
                try {
                    // A failure to pause the catalog sync is ignored, so the switch still
                    // continues.
                    viewModel.catalogSyncManager.pauseSync()
                } catch (_: Exception) {
                }
                viewModel.channelSwitcher.endSession("channel_change")
                viewModel.cancelAllJobs()
                val kid = viewModel.playerSettingsStore.getSettings().kidsModeEnabled
                val isFav = viewModel.liveFavoritesRepository.isFavorite(channel.streamId, viewModel.userKey, kid)
                // Builds the UI state for a fresh channel: buffering, no error or message, retry
                // count zero, and the favourite flag looked up under the current kids mode
                // setting.
                val current = viewModel.uiStateFlow.value.copy(
                    currentChannel = channel,
                    isStreamEnded = false,
                    isBuffering = true,
                    hasStartedPlayback = viewModel.uiStateFlow.value.hasStartedPlayback,
                    isPlaying = true,
                    lastKnownPosition = System.currentTimeMillis(),
                    userMessage = null,
                    retryCount = 0,
                    canRetry = false,
                    playbackError = null,
                    isFavorite = isFav,
                )
                viewModel.uiStateFlow.updateState(null, current)
                // Error timing, the stall counter and watch job, and the track selection flags are
                // reset for each channel before playback and the stream start.
                viewModel.lastErrorTimeMs = null
                viewModel.firstAttemptTimeMs = null
                viewModel.lastBurstTimeMs = 0L
                viewModel.lastProgressMs = 0L
                viewModel.stallCount = 0
                viewModel.stallWatchJob?.cancel(null)
                viewModel.stallWatchJob = null
                viewModel.audioLanguageApplied = false
                viewModel.textLanguageApplied = false
                viewModel.trackSelectionDone = false
                viewModel.subtitleSelectionDone = false
                viewModel.channelSwitcher.startPlayback(channel)
                viewModel.startStream(channel, false)
                viewModel.finishLoad()
            }
            1 -> {
                viewModel.releasePreloadPlayer()
                viewModel.preloadChannel(channel)
            }
            2 -> {
                val current = viewModel.uiStateFlow.value.copy(
                    isPreloadingNewChannel = true,
                )
                viewModel.uiStateFlow.updateState(null, current)
                val flow = viewModel.xtreamRepository.getEpgRangeFlow(channel.streamId, 10)
                // Each EPG update for the channel goes to an EpgCollector bound to this view model
                // and channel.
                flow.collect(EpgCollector(viewModel, channel, null))
            }
            3 -> {
                val streamId = channel.streamId
                try {
                    val config = viewModel.xtreamRepository.loadAccountConfig()
                    // The cached session entry for this stream is dropped before the refresh, and
                    // any failure here is ignored.
                    config?.let { XtreamSessionStore.removeCached(it, streamId) }
                } catch (e: Exception) {
                    e.message
                }
                val freshChannel: LiveChannelContent = viewModel.refreshChannel(channel)
                // Stops here if the zap ended, or the user moved to another channel during the
                // refresh, so a stale stream is not restarted.
                if (!viewModel.isZapInProgress) {
                    return
                }
                val current = viewModel.uiStateFlow.value.currentChannel
                if (current == null || current.streamId != streamId) {
                    return
                }
                viewModel.audioLanguageApplied = false
                viewModel.textLanguageApplied = false
                viewModel.trackSelectionDone = false
                viewModel.subtitleSelectionDone = false
                viewModel.stallCount = 0
                viewModel.startStream(freshChannel, false)
            }
            4 -> {
                CoroutineDelay2.delay(1000L)
                viewModel.reconnect(channel, "Stream ended - reconnecting")
            }
            else -> {
                CoroutineDelay2.delay(15000L)
                // If preloading finished during the 15000 wait, nothing happens. Otherwise the
                // preload player is released and a message naming the channel is shown.
                if (!viewModel.uiStateFlow.value.isPreloadingNewChannel) {
                    return
                }
                viewModel.releasePreloadPlayer()
                val current = viewModel.uiStateFlow.value.copy(
                    userMessage = viewModel.context.getString(R.string.could_not_load_channel, channel.name),
                )
                viewModel.uiStateFlow.updateState(null, current)
            }
        }
    }
}
