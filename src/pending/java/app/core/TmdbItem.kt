/*
 * Attaches an ExoPlayer to the view model: it clears playerViewProvider, stores the player, and
 * removes and then re-adds the listener so it is registered once. It then marks the UI ready.
 */
package app.core

import androidx.media3.exoplayer.ExoPlayer
import com.torbevio.cbplayer.feature.player.PlayerViewModel

suspend fun PlayerViewModel.attachPlayer(exoPlayer: ExoPlayer) {
    if (playerViewProvider != null) {
        playerViewProvider = null
    }
    player = exoPlayer
    exoPlayer.removeListener(playerListener)
    exoPlayer.addListener(playerListener)
    _uiState.value = _uiState.value.copy(isPlayerReady = true)
}
