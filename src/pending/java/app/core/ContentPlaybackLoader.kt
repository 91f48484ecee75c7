/*
 * Starts playback of a trending item through a PlayerViewModel. One path hands the view model a
 * fresh pooled player, and the other first resolves a redirect on the source URL. Both paths end
 * in startPlayback with the item and a true flag.
 */
package app.core

import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.feature.player.PlayerViewModel
import java.util.concurrent.CancellationException

class ContentPlaybackLoader(
    private val viewModel: PlayerViewModel,
    private val source: String,
    private val item: TrendingContent
) {
    suspend fun playItem() {
        try {
            // Reset player state in pool (gibt alle Player zurück in den Pool)
            viewModel.player?.release()
            viewModel.player = null
            // The old player is released and the pool is reset before a new player is acquired. A
            // live player is requested when the media type is "live" in any letter case.
            viewModel.playerPool.resetPool()

            // Get player from pool
            val player = viewModel.playerPool.acquirePlayer(isLiveTv = item.mediaTypeValue.equals("live", ignoreCase = true))
            this.viewModel.player = player

            this.viewModel.uiStateFlow.value = this.viewModel.uiStateFlow.value.copy(player = player)
            this.viewModel.setPlaybackPending(false)
            this.viewModel.setStreamReady(false)
            this.viewModel.setResumePosition(0)

            viewModel.startPlayback(source, item, true)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.copy(
                isLoading = false,
                isBuffering = false,
                isPlaying = false,
                error = viewModel.context.getString(R.string.could_not_play_content)
            )
        }
    }
    
    suspend fun resolveAndPlay() {
        val directUrl = try {
            this@ContentPlaybackLoader.viewModel.resolveRedirect(source)
        } catch (e: CancellationException) {
            // Cancellation - don't fallback to original URL
            return
        } catch (e: Exception) {
            source // Fallback for other exceptions
        }
        // Resolving the redirect suspends, so playback only starts if the view model still points
        // at this source, and a stream chosen in the meantime is left alone.
        if (this@ContentPlaybackLoader.viewModel.streamUrl == source) { // Double-Check
            viewModel.startPlayback(directUrl, item, true)
        }
    }
}
