/*
 * Builds the coroutine bodies that OsdViewModel launches, picking one by an integer index. Index 1
 * waits out a debounce. It then applies the step stored in channelIndex to the current category's
 * cached channel list, wrapping at both ends, and publishes the new channel to uiStateFlow and
 * pinFlow. Other indexes refresh or load settings and collect favorites, accounts and settings
 * flows into OsdFlowCollector. Others wait for the first content emission, some of them after a
 * 3000 ms delay.
 */
package app.core

import com.torbevio.cbplayer.feature.player.osd.OsdViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

/**
 * Coroutine bodies run for [OsdViewModel]; [index] selects which one.
 */
internal fun OsdViewModelLambda(viewModel: OsdViewModel, index: Int): suspend CoroutineScope.() -> Any? = ContinuationLambda@ {
    when (index) {
        0 -> viewModel.settingsStore.refresh()
        1 -> {
            // Cancellation is rethrown so the job stops, while any other failure of the delay
            // drops the pending step.
            try { delay(viewModel.debounceMillis) } catch (ce: CancellationException) { throw ce } catch (e: Exception) { viewModel.channelIndex = 0; return@ContinuationLambda Unit }
            try {
                val state = viewModel.uiStateFlow.value
                val currentCatId = state.currentCategoryId ?: return@ContinuationLambda Unit
                val cache = state.liveChannelsByCategory[currentCatId]
                if (cache == null || cache.isEmpty()) return@ContinuationLambda Unit
                val current = state.currentChannel ?: return@ContinuationLambda Unit
                val idx = cache.indexOfFirst { it.streamId == current.streamId }
                if (idx < 0) return@ContinuationLambda Unit
                val size = cache.size
                val direction = viewModel.channelIndex
                // The step is cleared before use, so steps queued during the next debounce start
                // again from zero.
                viewModel.channelIndex = 0
                if (direction == 0) return@ContinuationLambda Unit
                // The double modulo keeps negative steps in range: idx 0, direction -1 and size 5
                // give ((-1 % 5) + 5) % 5 = 4, the last channel.
                val targetIdx = ((idx + direction) % size + size) % size
                val target = cache[targetIdx]
                viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.copy(currentChannel = target, selectedIndex = targetIdx)
                viewModel.pinFlow.value = target
                return@ContinuationLambda Unit
            } catch (ce: CancellationException) { throw ce } catch (e: Exception) {}
            viewModel.channelIndex = 0
            Unit
        }
        2 -> viewModel.settingsStore.load().let { settings ->
            viewModel.favoritesRepository.flowFor(viewModel.userKey, settings.kidsModeEnabled).collect(
                OsdFlowCollector(viewModel, 0)
            )
        }
        3 -> viewModel.accountsStore.accountsFlow.collect(OsdFlowCollector(viewModel, 1))
        4 -> viewModel.settingsStore.settingsFlow.collect(OsdFlowCollector(viewModel, 2))
        5 -> viewModel.contentRepository.channelFlow().first(StateCheckContinuation(2))
        6 -> CoroutineDelay.runAfterDelay(3000L, OsdViewModelLambda(viewModel, 5))
        7 -> viewModel.contentRepository.itemFlow().first(UpdateStateLambda(2))
        8 -> CoroutineDelay.runAfterDelay(3000L, OsdViewModelLambda(viewModel, 7))
        else -> { delay(6000L); viewModel.reload() }
    }
}
