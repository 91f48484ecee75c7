/*
 * Loads the EPG for one channel after CoroutineDelay2.delay(250L) and writes it into the view
 * model's UI state. It sets isLoadingEpg first, then replaces the state with the programs, an
 * empty list or just a cleared flag, depending on the result. The request and channel checks run
 * again after the fetch, so a slow reply for an old request changes nothing.
 */
package app.core

import com.torbevio.cbplayer.feature.livetv.LiveFavoritesViewModel
import java.util.concurrent.CancellationException

/** Schedules a delayed EPG load: only runs if request still current and user has not switched channel. */
class FavoritesRefreshCoroutine(private val viewModel: LiveFavoritesViewModel, private val requestId: Long, private val categoryId: Int) {

    public suspend operator fun invoke() {
        try {
            CoroutineDelay2.delay(250L)
            if (viewModel.streamCounter != requestId) return
            val uiState = (viewModel.uiStateSource).value
            val selected = uiState.selectedChannel
            if (selected == null || selected.streamId != categoryId) return
            (viewModel.uiStateSource).updateState(null, uiState.copy(isLoadingEpg = true))
            val flow = viewModel.contentRepository.fetchEpg(categoryId, 20)
            val withDualLatch = ActiveAccountLambda(2, 28, null)
            // A null result, or one of another type, falls to the empty else branch and leaves
            // isLoadingEpg as it was.
            val result = Checks.firstMatching(flow, withDualLatch) as Result?
            if (viewModel.streamCounter != requestId) return
            val current = viewModel.uiStateSource.value
            if (current.selectedChannel?.streamId != categoryId) return
            when (result) {
                is Result.Success -> {
                    val programs = CollectionUtils2.toArrayList((result.data as Map<*, *>).values as Iterable<Any?>)
                    viewModel.cachedStreams.put(categoryId, CachedEpg(programs, System.currentTimeMillis()))
                    // Each insert evicts at most one entry, the one with the smallest cachedAtMs,
                    // so a cache that reaches 201 entries drops back to 200.
                    if (viewModel.cachedStreams.size > 200) {
                        val oldest = viewModel.cachedStreams.entries.minByOrNull { it.value.cachedAtMs }
                        if (oldest != null) viewModel.cachedStreams.remove(oldest.key)
                    }
                    (viewModel.uiStateSource).updateState(null, current.copy(epgPrograms = programs, isLoadingEpg = false))
                }
                is Result.Error -> (viewModel.uiStateSource).updateState(null, current.copy(epgPrograms = emptyList(), isLoadingEpg = false))
                is Result.Loading -> (viewModel.uiStateSource).updateState(null, current.copy(isLoadingEpg = false))
                else -> {}
            }
            return
        } catch (_: CancellationException) {
            return
        } catch (_: Exception) {}
        // Reached only after an exception other than cancellation: cancellation returns at once,
        // while other failures clear isLoadingEpg under the same two checks.
        if (viewModel.streamCounter != requestId) return
        val current = viewModel.uiStateSource.value
        if (current.selectedChannel?.streamId != categoryId) return
        (viewModel.uiStateSource).updateState(null, current.copy(isLoadingEpg = false))
    }
}
