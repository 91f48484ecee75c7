/*
 * Moves focus to the selected item of a lazy grid once that item is laid out on screen, for a
 * movie list matched by streamId or a series list matched by seriesId. Both methods follow the
 * same rules. They do nothing unless enabled and hasSelection are true and countState is positive.
 * Otherwise they poll the grid, scroll to the target at most once, and call onDone when they
 * finish, whether or not focus was requested.
 */
package app.core

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.focus.FocusRequester

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal class PlaybackRetryLoop(
    private val enabled: Boolean,
    private val hasSelection: Boolean,
    private val selectedId: Int?,
    private val tracker: LazyGridState,
    private val handlers: Map<Int, FocusRequester>,
    private val countState: MutableState<Int>
) {
    // Polls up to 20 times, 16 ms apart, until the selected item is visible and has a handler.
    suspend fun retryForPlayer(
        items: List<XtreamItem>,
        pendingJob: PlayerJob?,
        onDone: ViewModelActionRef
    ) {
        if (!enabled || countState.value <= 0 || !hasSelection) {
            return
        }
        val targetId = selectedId ?: return
        val targetIndex = items.indexOfFirst { it.streamId == targetId }
        // An id that is absent from the list can never become visible, so onDone is called at once
        // instead of polling.
        if (targetIndex < 0) {
            onDone.invoke()
            return
        }

        var triedScroll = false
        repeat(20) {
            val isVisible = tracker.layoutInfo.visibleItemsInfo.any { it.index == targetIndex }
            val entry = handlers[targetId]
            if (entry != null && isVisible) {
                try {
                    // A failed focus request is ignored; finally still runs onDone, so the caller
                    // learns that the attempt ended.
                    entry.requestFocus()
                } catch (_: Exception) {
                } finally {
                    onDone.invoke()
                }
                return
            }
            // The scroll happens once and only when no pending job exists. For example, with
            // targetIndex 7 off screen, the first pass scrolls to 7 and later passes only wait for
            // layout.
            if (!isVisible && !triedScroll && pendingJob == null) {
                tracker.scrollToItem(targetIndex, 0)
                triedScroll = true
            }
            delay(16L)
        }
        // After 20 tries, about 320 ms of delays, onDone runs even though focus was never
        // requested.
        onDone.invoke()
    }

    /**
     * Follows the same steps as retryForPlayer, but matches on seriesId and finishes through a
     * plain lambda.
     */
    suspend fun retryForSeries(
        items: List<XtreamSeries>,
        pendingJob: SeriesScrollPosition?,
        onDone: () -> Unit
    ) {
        if (!enabled || countState.value <= 0 || !hasSelection) {
            return
        }
        val targetId = selectedId ?: return
        val targetIndex = items.indexOfFirst { it.seriesId == targetId }
        if (targetIndex < 0) {
            onDone.invoke()
            return
        }

        var triedScroll = false
        repeat(20) {
            val isVisible = tracker.layoutInfo.visibleItemsInfo.any { it.index == targetIndex }
            val entry = handlers[targetId]
            if (entry != null && isVisible) {
                try {
                    entry.requestFocus()
                } catch (_: Exception) {
                } finally {
                    onDone.invoke()
                }
                return
            }
            if (!isVisible && !triedScroll && pendingJob == null) {
                tracker.scrollToItem(targetIndex, 0)
                triedScroll = true
            }
            delay(16L)
        }
        onDone.invoke()
    }
}
