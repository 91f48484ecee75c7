/*
 * Passes the enabled flag straight to the given view model's player settings.
 */
package app.core

import com.torbevio.cbplayer.feature.player.PlayerViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.refreshPlayerSettings(viewModel: PlayerViewModel, enabled: Boolean) {
    viewModel.playerSettings.setEnabled(enabled)
}
