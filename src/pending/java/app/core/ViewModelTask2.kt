/*
 * Collects helper tasks that act on view models and list state from outside them. runArrangement
 * moves a lazy list to an index and offset, clears the previous layout's cached key, placement
 * info and key map, then forces a remeasure. countdown steps a state from 10 down to 0, one step
 * per second. watchPlayer polls every five seconds, saves progress each minute, and near the end
 * of an episode starts the next one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.runtime.MutableState
import com.torbevio.cbplayer.core.cache.PlayerSettingsState
import com.torbevio.cbplayer.feature.movies.MoviesViewModel
import com.torbevio.cbplayer.feature.player.PlayerViewModel
import com.torbevio.cbplayer.feature.series.SeriesViewModel
import kotlinx.coroutines.delay
import androidx.compose.foundation.lazy.layout.LazyLayoutKeyIndexMap

class ViewModelTask2 {

    suspend fun runArrangement(state: ItemScrollState, index: Int, offset: Int) {
        state.position.requestPosition(index, offset)
        // Cleared together with the placement info and key map below, so nothing from the previous
        // layout carries over to the requested position.
        state.position.lastKnownKey = null
        (state.placementAnimator.itemInfo as ItemInfoMap).clear()
        state.placementAnimator.keyMap = LazyLayoutKeyIndexMap.Empty
        // The remeasure is skipped when no remeasurement handle is attached.
        state.remeasurement?.let { (it as androidx.compose.ui.node.o).b() }
    }

    suspend fun loadPage(loader: PageLoader, page: Int) {
        loader.load(page)
    }

    suspend fun loadMovies(viewModel: MoviesViewModel, index: Int) = viewModel.loadMovies(index)

    suspend fun countdown(state: MutableState<Int>) {
        // Shows 10, 9, … 1 for one second each and then 0, so a full run takes ten seconds;
        // cancelling leaves the last shown value in place.
        var seconds = 10
        while (seconds > 0) {
            state.value = seconds
            delay(1000L)
            seconds--
        }
        state.value = 0
    }

    fun buildPlayerSettings(state: PlayerSettingsState, primary: Int, secondary: Int): PlayerSettingsState {
        // Copies the given state and marks it customized, so the input object is left unchanged.
        val builder = state.toBuilder()
        builder.setCustomized(true)
        builder.setPrimaryValue(primary)
        builder.setSecondaryValue(secondary)
        return builder.build()
    }

    suspend fun watchPlayer(viewModel: PlayerViewModel) {
        var count = 0
        while (true) {
            // The delay comes first, so the first check happens five seconds in; the loop only
            // ends when the coroutine is cancelled.
            delay(5_000L)
            count += 1
            // Every 12 polls (one minute) report a progress tick
            if (count >= 12) {
                PlayerViewModel.saveProgress(viewModel, "tick")
                count = 0
            }
            // Progress is saved before these checks, so it still happens when there is no player
            // or autoplay is already marked.
            val player = PlayerViewModel.currentPlayer(viewModel) ?: continue
            if (PlayerViewModel.isAutoplayMarked(viewModel)) continue
            // A zero position or unknown duration skips this poll; for example, position 1,150,000
            // ms of 1,200,000 ms leaves 50,000 ms, which is under the one-minute threshold.
            val duration = player.currentPosition.takeIf { it > 0L } ?: continue
            val total = player.duration.takeIf { it > 0L } ?: continue
            val remaining = total - duration
            if (remaining <= 60_000L) {
                if (PlayerViewModel.currentContent(viewModel)
                        ?.getXtreamContentValue() !is EpisodeContent
                ) continue
                val remainingSeconds = remaining / 1_000L
                // Marking first makes later polls stop at the isAutoplayMarked check, so the next
                // episode is requested only once.
                PlayerViewModel.markAutoplay(viewModel, true)
                PlayerViewModel.autoplayNextEpisode(viewModel)
            }
        }
    }

    suspend fun findSeries(viewModel: SeriesViewModel, index: Int) = viewModel.loadSeries(index)
}
