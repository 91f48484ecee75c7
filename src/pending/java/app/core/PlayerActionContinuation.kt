package app.core

import com.torbevio.cbplayer.feature.player.PlayerViewModel

// Runs one of three PlayerViewModel actions for a URL, chosen by [state].
internal class PlayerActionContinuation(
    private val viewModel: PlayerViewModel,
    private val url: String,
    private val state: Int,
) {
    suspend fun run() {
        // Any state other than 0 or 1 fetches the HTTP status.
        when (state) {
            0 -> viewModel.playerSettingsStore.saveUrl(url)

            1 -> viewModel.playerSettingsStore.clearUrl(url)

            else -> viewModel.fetchHttpStatus(url)
        }
    }
}
