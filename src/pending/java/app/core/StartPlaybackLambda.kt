package app.core

import com.torbevio.cbplayer.feature.player.live.LivePlayerViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Switches playback to [request]: marks the zap in the UI state, stops the running loaders,
 * acquires a pooled player and starts the resolved stream on it.
 */
class StartPlaybackLambda(
    private val viewModel: LivePlayerViewModel,
    private val request: StreamItem,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Mark zapping start
        viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.copy(zappingStartTime = System.currentTimeMillis(), isZapping = true, preloadingChannel = request)
        // A failure to stop the refresh loop is ignored so the switch still goes ahead.
        try { viewModel.channelSyncManager.stopRefreshLoop() } catch (_: Exception) {}
        viewModel.channelJob?.cancel()
        viewModel.retryJob?.cancel()
        // The player must have a video renderer, since the stream is live video.
        val p = viewModel.exoPlayerPool.acquirePlayer(requireVideoTrackRenderer = true)
        viewModel.preloadPlayer = p
        val l = LivePlayerListener(
            p,
            viewModel,
            request,
        )
        // Kept on the view model so the listener can be detached when the preload player is
        // released.
        viewModel.preloadListener = l
        p.addListener(l)
        viewModel.settings?.let { viewModel.applyLanguagePreferencesFor(p, it) }
        val item = viewModel.resolveStreamItem(
            request,
            isVodContent = false,
        )
        // When the stream cannot be resolved, the acquired player is released instead of being
        // left idle.
        if (item != null) {
            p.setMediaItem(item)
            p.prepare()
            p.playWhenReady = true
            viewModel.startChannelLoadFor(request)
        } else {
            viewModel.releasePreloadPlayerFor()
        }
    }
}
