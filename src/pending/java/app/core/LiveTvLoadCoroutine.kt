/*
 * Loads the programme guide for the selected live channel after a short debounce, then writes the
 * result into the view model's UI state and EPG cache. Each step is guarded by two staleness
 * checks: the tune request id against the snapshot, and the selected channel id against
 * categoryId. A load overtaken by a newer selection therefore never touches state. Cancellation
 * exits silently, and any other failure only clears the loading flag, and only while this load is
 * still current.
 */
package app.core

import com.torbevio.cbplayer.feature.livetv.LiveTVViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

class LiveTvLoadCoroutine(
        private val viewModel: LiveTVViewModel,
        private val channelSnapshot: Long,
        private val categoryId: Int
) {
    suspend fun run() {
        fun stopLoadingIfStillCurrent() {
            if (viewModel.tuneRequestId == channelSnapshot &&
                            viewModel.uiStateFlow.value.selectedChannel?.id == categoryId
            ) {
                viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.copy(isLoadingEpg = false)
            }
        }

        try {
            // Debounce antes de buscar o EPG
            delay(250)
            // A newer tune request that arrives during the debounce makes this load stale.
            if (viewModel.tuneRequestId != channelSnapshot) return
            if (viewModel.uiStateFlow.value.selectedChannel?.id != categoryId) return

            viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.copy(isLoadingEpg = true)

            val resultFlow = viewModel.contentRepository.getEpgRangeFlow(categoryId, 20)

            // Suspends until the first non-Loading result. If the flow ends before one arrives,
            // first throws and the generic handler stops the spinner.
            val epgResult = resultFlow.first { it !is Result.Loading }

            // Checked again because the user may have switched channels while the fetch was
            // running.
            if (viewModel.tuneRequestId != channelSnapshot) return
            if (viewModel.uiStateFlow.value.selectedChannel?.id != categoryId) return

            when (epgResult) {
                is Result.Success -> {
                    // The body's per-key lists are merged into one list in the map's iteration
                    // order.
                    val programs = epgResult.body.values.flatten()
                    viewModel.streamCache[categoryId] =
                            CachedEpg(programs, System.currentTimeMillis())
                    // Acima de 200 entradas, remove a guardada ha mais tempo
                    if (viewModel.streamCache.size > 200) {
                        // With the limit at 200, adding a 201st key evicts the entry with the
                        // smallest cachedAtMs, so at most one entry is removed per insertion.
                        val oldestKey = viewModel.streamCache.minByOrNull { it.value.cachedAtMs }?.key
                        if (oldestKey != null) viewModel.streamCache.remove(oldestKey)
                    }
                    viewModel.uiStateFlow.value =
                            viewModel.uiStateFlow.value.copy(
                                    epgPrograms = programs,
                                    isLoadingEpg = false
                            )
                }
                is Result.Error -> {
                    viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.copy(epgPrograms = emptyList(), isLoadingEpg = false)
                }
                is Result.Loading -> {
                    viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.copy(isLoadingEpg = false)
                }
            }
        } catch (e: CancellationException) {
            // Cancelamento: sai sem alterar o estado
        } catch (e: Exception) {
            stopLoadingIfStillCurrent()
        }
    }
}
