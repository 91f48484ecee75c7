package app.core

import com.torbevio.cbplayer.feature.player.live.LivePlayerViewModel

/**
 * Live-player teardown: ends the channel session, detaches the listeners,
 * returns the main and preload players to the pool and resets the UI state.
 */
internal class LivePlayerCleanup(private val vm: LivePlayerViewModel) {
    suspend fun run() {
        // The session is ended first, while the player and listeners it may still use are
        // attached.
        vm.channelSwitcher.endSession("user_exit")
        vm.cancelAllJobs()
        try {
            vm.catalogSyncManager.stop()
        } catch (e: Exception) {
            // Ignored so the rest of the teardown still runs.
        }
        // Each listener comes off before its player goes back to the pool, so a reused player
        // never calls into this model.
        vm.playerListener?.let { vm.player?.removeListener(it) }
        vm.playerListener = null
        vm.player?.let {
            vm.exoPlayerPool.returnPlayer(it)
        }
        vm.player = null
        vm.preloadListener?.let { vm.preloadPlayer?.removeListener(it) }
        vm.preloadListener = null
        vm.preloadPlayer?.let { vm.exoPlayerPool.returnPlayer(it) }
        vm.preloadPlayer = null
        // Reset last, after both players are released.
        vm.uiStateFlow.value = PlayerState()
    }
}
