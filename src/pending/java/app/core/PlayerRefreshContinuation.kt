package app.core

import com.torbevio.cbplayer.feature.player.PlayerViewModel

suspend fun CoroutineScope2.refreshPlayerSettings(viewModel: PlayerViewModel, enabled: Boolean) {
    // Only the enabled flag is written; the scope is not used.
    viewModel.playerSettings.setEnabled(enabled)
}
