/*
 * Applies a quality choice for the live player: branch 0 zaps to the current channel's variant at
 * that quality, branch 1 saves the quality, any other branch saves it as default.
 */
package app.core

import com.torbevio.cbplayer.feature.player.live.LivePlayerViewModel

class LivePlayerStreamLambda(
    private val viewModel: LivePlayerViewModel,
    private val quality: String,
    private val branch: Int
) {
    suspend operator fun invoke() {
        when (branch) {
            0 -> {
                val current = viewModel.uiStateFlow.value.currentChannel ?: return
                val requestedQuality = quality.uppercase()
                val (baseName, currentQuality) = viewModel.parseQualityFor(current.name)
                // A name with no quality tag counts as SD, so "sd" on such a channel is a no-op
                // while "hd" goes on to search.
                if ((currentQuality ?: "SD") == requestedQuality) return
                val matching = viewModel.findMatchingChannel(baseName, requestedQuality) ?: return
                viewModel.zapToChannel(matching)
            }
            1 -> viewModel.playerSettingsStore.saveQuality(quality)
            else -> viewModel.playerSettingsStore.saveDefaultQuality(quality)
        }
    }
}
