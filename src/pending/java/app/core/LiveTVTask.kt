/*
 * Runs one view-model job picked by variant: one-shot loads (0, 2, 3), an endless security-check
 * loop (1), or collecting a flow into a ChannelCollector tagged with index 0 to 3. Variant 4 and
 * any unlisted variant both collect favorites and differ only in that index. The collecting
 * variants suspend until their flow ends.
 */
package app.core

import com.torbevio.cbplayer.feature.livetv.LiveTVViewModel
import kotlinx.coroutines.delay

class LiveTVTask(
    private val viewModel: LiveTVViewModel,
    private val variant: Int
) {
    /**
     * Suspends the caller; variant 1 loops forever, so only cancelling the calling coroutine ends
     * it, which delay responds to.
     */
    suspend fun run() {
        when (variant) {
            0 -> {
                viewModel.playerSettingsStore.load()
                return
            }
            1 -> {
                // Repeats the security check every 35 seconds and flags the screen as blocked on failure
                while (true) {
                    delay(35_000L)
                    if (!NativeApiBridge.performSecurityCheck()) {
                        // The loop only ever sets this flag to true and never clears it.
                        viewModel.securityBlockedFlow.value = true
                    }
                }
            }
            2 -> {
                viewModel.refresh()
                return
            }
            3 -> {
                viewModel.loadChannels()
                return
            }
            4 -> {
                // Kids mode is read once, so the favorites query stays fixed for this collection
                // even if the setting changes later.
                val kidsModeEnabled = viewModel.playerSettingsStore.currentState().kidsModeEnabled
                val favoritesFlow = viewModel.liveFavoritesRepository.favoritesFor(
                    viewModel.accountId,
                    kidsModeEnabled
                )
                val collector = ChannelCollector(viewModel, 0)
                favoritesFlow.collect(collector)
                return
            }
            5 -> {
                val flow = viewModel.accountsStore.flow
                val collector = ChannelCollector(viewModel, 1)
                flow.collect(collector)
                return
            }
            6 -> {
                val flow = viewModel.playerSettingsStore.contentFlow
                val collector = ChannelCollector(viewModel, 2)
                flow.collect(collector)
                return
            }
            else -> {
                val kidsModeEnabled = viewModel.playerSettingsStore.currentState().kidsModeEnabled
                val favoritesFlow = viewModel.liveFavoritesRepository.favoritesFor(
                    viewModel.accountId,
                    kidsModeEnabled
                )
                val collector = ChannelCollector(viewModel, 3)
                favoritesFlow.collect(collector)
                return
            }
        }
    }
}
